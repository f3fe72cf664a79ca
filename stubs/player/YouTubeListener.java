// Player listener of the video screens, by kind: 2 = YouTubeFragment, which plays its video once the player is ready.
package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.ui.click.YouTubeFragment;

public class YouTubeListener extends AbstractYouTubePlayerListener {
    private final Object target;
    private final int kind;

    public YouTubeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReady(YouTubePlayer player) {
        switch (kind) {
            case 2: {
                String videoId = ((YouTubeFragment) target).videoId;
                if (videoId != null) {
                    player.loadVideo(videoId, 0f);
                }
                return;
            }
            default:
        }
    }
}
