/*
 * Listens to a number picker that changes playback speed. It stores the picked speed on the owner,
 * replaces the owner's MediaPlayer and reloads the video view with the same URL. Reloading makes
 * the view prepare again, and PreparedLoopListener then applies the new speed with looping.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.NumberPicker;

import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

import java.io.IOException;

public final class SpeedChangeListener implements NumberPicker.OnValueChangeListener {
    public final VideoPlayerDialog owner;
    public final String videoUrl;
    public SpeedChangeListener(VideoPlayerDialog owner, String videoUrl) {
        this.owner = owner;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // The picker's new value is used as an index, so the picker's range must stay within
        // speedValues. For example, newVal 2 reads speedValues[2].
        owner.speed = owner.speedValues[newVal];
        if (owner.mediaPlayer != null) {
            // The old player is released before the field is replaced, so it is not left holding
            // native resources.
            owner.mediaPlayer.release();
        }
        try {
            owner.mediaPlayer = new MediaPlayer();
            owner.mediaPlayer.setDataSource(owner.getContext(), Uri.parse(videoUrl));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ((CustomVideoView) owner.binding.fifth).setVideoURI(Uri.parse(videoUrl));
        ((CustomVideoView) owner.binding.fifth).setOnPreparedListener(new PreparedLoopListener(owner, 1));
        ((CustomVideoView) owner.binding.fifth).start();
    }
}
