/*
 * Plays a queue of spoken cues for WorkoutActivity. Each queued name is played from a downloaded
 * mp3 under the activity's files directory when one exists; otherwise it is spoken with
 * TextToSpeech. AudioPlaybackTask calls playNext once a second while the player is idle, and
 * TtsInitListener sets ttsReady once the engine has started. currentIndex walks the playlist until
 * the speech path reaches the end and clears it.
 */
package com.talnotec.female.kickboxingfitness.utils;

import common.FileNameUtils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.ui.click.LoopingPreparedListener;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class AudioAppManager {
    public WorkoutActivity activity;
    public ArrayList playlist;
    public MediaPlayer mediaPlayer;
    public TextToSpeech tts;
    public int currentIndex;
    public boolean isMale;
    public Locale locale;
    public Handler handler;
    public AudioPlaybackTask playbackTask;
    public boolean ttsReady;

    /**
     * Builds the folder for the current locale and voice as "audio/<language>/<male|female>"; for
     * language "en" with isMale false this gives "audio/en/female". A language containing "zh"
     * keeps the whole code, and every other code is cut to its first two letters.
     */
    public final String getAudioPath() {
        StringBuilder sb = new StringBuilder();
        sb.append("audio/");

        String lang = this.locale.getLanguage().contains("zh") ?
                this.locale.getLanguage() : this.locale.getLanguage().substring(0, 2);
        sb.append(lang);
        sb.append("/");

        String gender = this.isMale ? "male" : "female";
        sb.append(gender);
        return sb.toString();
    }

    public final void playNext() {
        WorkoutActivity activity = this.activity;
        ArrayList queue = this.playlist;
        // With nothing queued there is nothing to play, and the index is left as is.
        if (queue.isEmpty()) {
            return;
        }

        MediaPlayer player = this.mediaPlayer;
        // A cue that is still sounding keeps the next one waiting; the once-a-second poll calls
        // again later.
        if (player.isPlaying()) {
            return;
        }
        Log.d("AudioAppManager", "Play voice: current =" + currentIndex + " in size=" + queue.size());
        try {
            String audio_name = (String) queue.get(currentIndex);
            // An empty entry returns without moving currentIndex, so the next call meets the same
            // entry.
            if (audio_name.isEmpty()) {
                return;
            }

            audio_name = FileNameUtils.toFileName((String) queue.get(currentIndex));
            String audio_path = getAudioPath() + "/" + audio_name + ".mp3";
            boolean audio_exist = false;
            try {
                audio_exist = (new File(activity.getFilesDir(), audio_path).exists());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (audio_exist) {
                // reset returns the shared player to idle so a new data source can be set after
                // the previous cue.
                player.reset();
                Log.d("AudioAppManager", "Play audio: " + audio_path);
                player.setDataSource((new File(activity.getFilesDir(), audio_path)).getAbsolutePath());
                player.prepare();
                player.start();
                // currentIndex is not advanced in this branch.
                player.setOnCompletionListener(new LoopingPreparedListener(this, 3));
            } else {
                Log.d("AudioAppManager", "Play tts: " + (String) queue.get(currentIndex));
                // play with tts
                if (ttsReady) {
                    // Speech happens only after ttsReady is set; until then the index stays put
                    // and the poll retries the same entry. QUEUE_ADD appends to what the engine is
                    // already saying instead of cutting it off.
                    this.tts.speak((String) queue.get(currentIndex), TextToSpeech.QUEUE_ADD, null, "");
                    currentIndex++;
                    // The index wraps after the last entry is spoken. With 2 entries and
                    // currentIndex 1, the index becomes 2, so it resets to 0 and the playlist is
                    // emptied for the next batch.
                    if (currentIndex >= queue.size()) {
                        currentIndex = 0;
                        queue.clear();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a data source that cannot be prepared, is logged and swallowed,
            // and the next poll calls playNext again.
            e.printStackTrace();
            Log.d("AudioAppManager", "Play Exception: " + e.toString());
        }
    }


    /**
     * Appends a name at the end of the playlist; duplicates are kept and each is played.
     */
    public final void enqueue(String audio_name) {
        this.playlist.add(audio_name);
    }
}
