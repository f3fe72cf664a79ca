/*
 * Runs when the video is prepared: it sets the player to loop and applies the owner's current
 * speed. Both kinds do exactly the same thing.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class PreparedLoopListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final VideoPlayerDialog owner;
    public PreparedLoopListener(VideoPlayerDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch(kind) {
            case 0: {
                mediaPlayer.setLooping(true);
                // The speed is read only at prepare time, so a later change to owner.speed takes
                // effect only after another prepare, which SpeedChangeListener triggers by
                // reloading the video.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.speed));
                break;
            } default: {
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.speed));
                break;
            }
        }
    }
}
