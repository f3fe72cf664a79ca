/*
 * Once a video is prepared, loops it and plays it at the exercise speed read from the owner
 * fragment's settings. kind picks the owner's class: 0 means an ActionHandler and anything else a
 * PlaybackSpeedFragment, and a mismatched owner fails the cast.
 */
package app.ui.click;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.dialogs.PlaybackSpeedFragment;

import androidx.fragment.app.Fragment;

public final class PlaybackSpeedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Fragment owner;

    public PlaybackSpeedListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                ActionHandler actionHandler = (ActionHandler) owner;
                actionHandler.getClass();
                mediaPlayer.setLooping(true);
                // The speed is applied only after preparation, through a new PlaybackParams
                // carrying just the speed.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(actionHandler.settings.getExerciseSpeed()));
                break;
            }
            default: {
                PlaybackSpeedFragment playbackSpeedFragment = (PlaybackSpeedFragment) owner;
                playbackSpeedFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeedFragment.settings.getExerciseSpeed()));
                break;
            }
        }
    }
}
