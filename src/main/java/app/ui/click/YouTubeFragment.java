/*
 * Shows an embedded YouTube player and a button. onCreate keeps the param1 argument as videoId,
 * and onCreateView finds the player view and the button. onViewCreated prepares the player through
 * PlayerSetup, adds a YouTubeListener holding this fragment with kind 2, and routes button clicks
 * through a ClickRouter with code 60.
 */
package app.ui.click;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.fragment.app.Fragment;

import player.YouTubeListener;

public class YouTubeFragment extends Fragment {
    public String videoId;
    public YouTubePlayerView playerView;
    public Button button;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(getArguments() != null) {
            // Stays null when the fragment has no arguments.
            videoId = getArguments().getString("param1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558555, viewGroup, false);
        // Both views are kept in fields, so they are set before onViewCreated uses them.
        playerView = inflate.findViewById(2131363000);
        button = inflate.findViewById(2131361968);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        PlayerSetup.prepare(playerView);
        YouTubePlayerView player = playerView;
        YouTubeListener listener = new YouTubeListener(this, 2);
        player.getClass();
        // The listener is added after PlayerSetup.prepare has run on the view.
        player.addYouTubePlayerListener(listener);
        ClickRouter router = new ClickRouter(this, 60);
        button.setOnClickListener(router);
    }
}
