package app.ui.click;

import android.media.MediaPlayer;

import com.talnotec.female.kickboxingfitness.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;

/**
 * Every kind sets looping on the prepared player; kinds 4 and 5 only add a static read first.
 * VideoDemoFragment passes kind 3.
 */
public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public LoopingPreparedListener(int kind) {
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
}
