package app.ui.click;

import android.media.MediaPlayer;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.utils.AudioAppManager;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.fragment.ReadyFragment;

/**
 * Every kind sets looping on the prepared player; kinds 4 and 5 only add a static read first.
 * VideoDemoFragment passes kind 3. On completion, kind 3 is the player's voice (AudioAppManager,
 * the target): a recorded cue has ended, so the queue moves to the next one. Kinds 6-8 are the old
 * player's pause, demo and rotated demo videos; on completion, kinds 9 and 10 count a rep of the
 * old player's counted exercise (ReadyFragment, the target).
 */
public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public LoopingPreparedListener(int kind) {
        this(null, kind);
    }

    public LoopingPreparedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0: {
                mediaPlayer.setLooping(true);
                break;
            }
            case 1: {
                mediaPlayer.setLooping(true);
                break;
            }
            case 2: {
                mediaPlayer.setLooping(true);
                break;
            }
            case 3: {
                mediaPlayer.setLooping(true);
                break;
            }
            case 4: {
                // the static read makes sure the activity class is initialized
                int flag = ExerciseDetailActivity.defaultFlag;
                mediaPlayer.setLooping(true);
                break;
            }
            case 5: {
                // the static read makes sure the activity class is initialized
                int index = PreviewActivity.DEFAULT_INDEX;
                mediaPlayer.setLooping(true);
                break;
            }
            default: {
                mediaPlayer.setLooping(true);
                break;
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 3: {
                // As after a spoken cue: the last one empties the queue for the next announcement.
                AudioAppManager manager = (AudioAppManager) target;
                manager.currentIndex++;
                if (manager.currentIndex >= manager.playlist.size()) {
                    manager.currentIndex = 0;
                    manager.playlist.clear();
                }
                break;
            }
            case 9:
            case 10: {
                // Each play of the video is one rep: the last rep ends the exercise, any other
                // shows the next rep and plays the video again.
                ReadyFragment fragment = (ReadyFragment) target;
                fragment.remainingSeconds++;
                if (fragment.remainingSeconds >= fragment.action.count) {
                    if (fragment.listener != null) {
                        fragment.listener.onExerciseDone();
                    }
                    break;
                }
                fragment.mWorkoutCountDown.setText("" + (fragment.remainingSeconds + 1) + "/" + fragment.action.count);
                fragment.mBottomProgressBar.setProgress(fragment.remainingSeconds + 1);
                if (fragment.listener != null) {
                    fragment.listener.onCountdownTick(fragment.remainingSeconds + 1);
                }
                ReadyFragment.configureSinglePlay(fragment, mediaPlayer);
                mediaPlayer.start();
                break;
            }
            default:
                break;
        }
    }
}
