/*
 * Finds the screen that owns the player view's context and registers the view as an observer of
 * that screen's lifecycle.
 */
package app.ui.click;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Ties a YouTube player view to the screen it is shown on, so the player pauses and is released
 * with that screen.
 */
public final class PlayerSetup {
    private PlayerSetup() {
    }

    public static void prepare(YouTubePlayerView playerView) {
        Context context = playerView.getContext();
        // A view's context may be a wrapper around the activity, so base contexts are unwrapped
        // until a LifecycleOwner turns up; if none does, nothing is registered.
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(playerView);
        }
    }
}
