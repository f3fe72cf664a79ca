/*
 * Reacts to each turn of the speed wheel by restarting the exercise video, looping at the picked
 * speed. The picked speed is kept on the owner for its OK button.
 */
package listener;

import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.widget.NumberPicker;

import com.talnotec.female.kickboxingfitness.customui.DialogSelectSpeed;

/**
 * The old speed dialog's wheel: the picked speed plays the exercise video again at once; OK
 * stores it.
 */
public final class SpeedChangeListener implements NumberPicker.OnValueChangeListener {
    public final DialogSelectSpeed owner;
    public final String videoUrl;

    public SpeedChangeListener(DialogSelectSpeed owner, String videoUrl) {
        this.owner = owner;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal indexes speedValues directly, so the picker's range must match the array's
        // length.
        owner.speed = owner.speedValues[newVal];
        // Setting the URI again reloads the video, so every change restarts playback from the
        // start.
        owner.mVideoView.setVideoURI(Uri.parse(videoUrl));
        // The speed is applied on prepare, after the player exists.
        owner.mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // PlaybackParams exists only from API 23; below that the video plays at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mp.setPlaybackParams(new PlaybackParams().setSpeed(owner.speed));
        });
        owner.mVideoView.start();
    }
}
