/*
 * Reacts to workout setting changes on the running WorkoutActivity, with mode choosing how the
 * posted value is read. Mode 0 pauses or resumes the Rest and Ready fragments and keeps track of
 * paused time. Modes 1, 2 and 3 rebuild or release the looping background music player shared
 * through the activity's musicPlayer field, and any other mode sets the voice helper's locale from
 * a language string. Each music path releases the current player before creating a new one.
 */
package app.workout.support;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.ui.click.ActionHandler;
import app.ui.click.ClickHandler;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;

import java.util.Calendar;
import java.util.Locale;

// The mode value selects which workout setting this observer reacts to.
public final class WorkoutObserver implements Observer {
    public final WorkoutActivity workoutActivity;
    public final int mode;

    public WorkoutObserver(WorkoutActivity workoutActivity, int mode) {
        this.mode = mode;
        this.workoutActivity = workoutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean pausing = (Boolean) obj;
                // When pausing while isPaused is set, the pause start time is stored so the resume
                // branch can subtract it.
                if (pausing.booleanValue()) {
                    if (this.workoutActivity.isPaused) {
                        this.workoutActivity.unusedStartTime = Calendar.getInstance().getTimeInMillis();
                    }
                    // Timers are cancelled and videos paused in whichever of the Rest and Ready
                    // fragments is attached; a tag with no fragment returns null and is skipped.
                    try {
                        ActionHandler restFragment = (ActionHandler) this.workoutActivity.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null) {
                            CountDownTimer restTimer = restFragment.countDownTimer;
                            if (restTimer != null) {
                                restTimer.cancel();
                            }
                            restFragment.binding.videoView.pause();
                        }
                        ClickHandler readyFragment = (ClickHandler) this.workoutActivity.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (readyFragment != null) {
                            CountDownTimer readyTimer = readyFragment.countDownTimer;
                            if (readyTimer != null) {
                                readyTimer.cancel();
                            }
                            readyFragment.binding.videoView.pause();
                        }
                    } catch (Exception e) {
                        // Any failure, such as a fragment not of the cast type, is printed, and
                        // the rest of the branch is skipped instead of ending the app.
                        e.printStackTrace();
                    }
                } else {
                    if (this.workoutActivity.isPaused) {
                        // Adds this pause to the running total: paused at 10,000 ms and resumed at
                        // 14,000 ms, with 2,000 ms already stored, gives 6,000 ms.
                        this.workoutActivity.pausedDuration = (Calendar.getInstance().getTimeInMillis() - this.workoutActivity.unusedStartTime) + this.workoutActivity.pausedDuration;
                    }
                    try {
                        ActionHandler restFragment = (ActionHandler) this.workoutActivity.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null) {
                            // Each fragment restarts its own countdown; nothing is restarted for a
                            // tag with no fragment.
                            restFragment.resumeTimer();
                        }
                        ClickHandler readyFragment = (ClickHandler) this.workoutActivity.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (readyFragment != null) {
                            readyFragment.resumeTimer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                String musicName = (String) obj;
                // The old player is released before the new track is looked up, so any current
                // music stops first.
                MediaPlayer mediaPlayer = this.workoutActivity.musicPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // getIdentifier returns 0 when the raw folder has no resource of that name; in
                // that case no new player is created and music stays stopped.
                int identifier = this.workoutActivity.getResources().getIdentifier(musicName, "raw", this.workoutActivity.getPackageName());
                if (identifier <= 0) {
                    return;
                }
                this.workoutActivity.musicPlayer = MediaPlayer.create(this.workoutActivity, identifier);
                this.workoutActivity.musicPlayer.setLooping(true);
                // The new player loops the track at the saved music volume on both channels.
                this.workoutActivity.musicPlayer.setVolume(this.workoutActivity.prefs.getMusicVolume(), this.workoutActivity.prefs.getMusicVolume());
                this.workoutActivity.musicPlayer.start();
                return;
            case 2:
                // Rebuilds the player from the saved track, or song_1 if none is saved, and sets
                // both channels from prefs.getMusicVolume.
                Float volume = (Float) obj;
                MediaPlayer mediaPlayer2 = this.workoutActivity.musicPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                int identifier2 = this.workoutActivity.getResources()
                        .getIdentifier(this.workoutActivity.prefs.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", this.workoutActivity.getPackageName());
                if (identifier2 <= 0) {
                    return;
                }
                this.workoutActivity.musicPlayer = MediaPlayer.create(this.workoutActivity, identifier2);
                this.workoutActivity.musicPlayer.setLooping(true);
                this.workoutActivity.musicPlayer.setVolume(this.workoutActivity.prefs.getMusicVolume(), this.workoutActivity.prefs.getMusicVolume());
                this.workoutActivity.musicPlayer.start();
                return;
            case 3:
                Boolean musicOn = (Boolean) obj;
                // Turning music on restarts the saved track from the beginning; a saved name with
                // no raw resource leaves music stopped. Turning it off only releases the player.
                if (musicOn.booleanValue()) {
                    MediaPlayer mediaPlayer3 = this.workoutActivity.musicPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.release();
                    }
                    int identifier3 = this.workoutActivity.getResources().getIdentifier(this.workoutActivity.prefs.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", this.workoutActivity.getPackageName());
                    if (identifier3 <= 0) {
                        return;
                    }
                    this.workoutActivity.musicPlayer = MediaPlayer.create(this.workoutActivity, identifier3);
                    this.workoutActivity.musicPlayer.setLooping(true);
                    this.workoutActivity.musicPlayer.setVolume(this.workoutActivity.prefs.getMusicVolume(), this.workoutActivity.prefs.getMusicVolume());
                    this.workoutActivity.musicPlayer.start();
                    return;
                }
                MediaPlayer mediaPlayer4 = this.workoutActivity.musicPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.release();
                    return;
                }
                return;
            default:
                // Every mode other than 0 to 3 reads the value as a language for the voice
                // helper's locale; the new locale is only stored here.
                String language = (String) obj;
                this.workoutActivity.voiceHelper.locale = new Locale(language);
                return;
        }
    }
}
