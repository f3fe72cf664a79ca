/*
 * Polls the audio queue once a second on the manager's handler. It starts the next cue whenever
 * the player is idle and entries remain from currentIndex onward.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.util.Log;

public final class AudioPlaybackTask implements Runnable {
    public final AudioAppManager manager;

    public AudioPlaybackTask(AudioAppManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AudioAppManager manager = this.manager;
        if (!manager.mediaPlayer.isPlaying() && manager.currentIndex < manager.playlist.size()) {
            Log.d("AudioAppManager", "Play audio check! ");
            manager.playNext();
        }
                // Reposts itself on every run, so polling continues until this callback is removed
                // from the handler.
                manager.handler.postDelayed(this, 1000);
    }
}
