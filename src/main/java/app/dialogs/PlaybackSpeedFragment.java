/*
 * Reads the settings and the video name at creation, builds its video view in code, and starts
 * playback once the view exists. A PlaybackSpeedListener of kind 1 receives the prepared player.
 * The player is released when the view is destroyed.
 */
package app.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.click.PlaybackSpeedListener;

import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Page of the exercise info dialog: the exercise's video ("video_demo", a raw name) looping at the
 * speed set for exercise videos.
 */
public class PlaybackSpeedFragment extends Fragment {
    public AppSettings settings;
    public String videoName;
    public CustomVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppSettings.getInstance(requireContext());
        // Arguments must be set; ExercisePagerAdapter always sets them, with video_demo.
        videoName = getArguments().getString("video_demo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new CustomVideoView(requireContext());
        return videoView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The raw resource is found by name; getIdentifier returns 0 when no such name exists.
        videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/"
                + getResources().getIdentifier(videoName, "raw", requireContext().getPackageName())));
        videoView.setOnPreparedListener(new PlaybackSpeedListener(1, this));
        videoView.start();
    }

    @Override
    public void onDestroyView() {
        // Release comes before super, so the player is freed while the view still exists.
        videoView.releasePlayer();
        super.onDestroyView();
    }
}
