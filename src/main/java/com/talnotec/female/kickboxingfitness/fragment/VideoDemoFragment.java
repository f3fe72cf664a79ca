/*
 * Plays a looping demonstration video from the app's raw resources, whose resource name arrives in
 * the fragment arguments under the key video_demo. onCreate reads that name, and onCreateView
 * inflates the layout into a new FrameLayout and binds mVideoView. onViewCreated then builds an
 * android.resource URI from the name and starts playback. On a configuration change the view is
 * rebuilt in place: the root's children are cleared, the layout is inflated and bound again, and
 * the video restarts with a fresh prepared listener.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

import app.ui.click.LoopingPreparedListener;

public class VideoDemoFragment extends Fragment {
    public static final int DEFAULT_FLAGS = 0;

    @BindView(R.id.video_view_dialog)
    public CustomVideoView mVideoView;
    /**
     * Raw resource name; it stays null when no arguments were supplied.
     */
    public String videoName;

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup viewGroup = (ViewGroup) getView();
        // The old children must go first; otherwise the previous layout would stay in the root
        // beneath the new one.
        viewGroup.removeAllViewsInLayout();
        // Inflating into the root view attaches the new layout to it
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_video_demo, viewGroup));
        String videoUri = "android.resource://" + getContext().getPackageName() + "/" + getContext().getResources().getIdentifier("" + this.videoName, "raw", getContext().getPackageName());
        this.mVideoView.setVideoURI(Uri.parse(videoUri));
        // After a configuration change this listener is used instead of the
        // DemoVideoPreparedListener set in onViewCreated.
        this.mVideoView.setOnPreparedListener(new LoopingPreparedListener(8));
        this.mVideoView.start();
        super.onConfigurationChanged(configuration);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // Without arguments, videoName stays null and the resource lookup then searches for the
        // name "null".
        if (args != null) {
            this.videoName = args.getString("video_demo");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A FrameLayout created here, not the container, is the root, so onConfigurationChanged
        // can clear and refill it; the container argument is not used.
        ViewGroup root = new FrameLayout(getActivity());
        root.removeAllViewsInLayout();
        // Inflating with a parent attaches the layout to root and returns root, so bind searches
        // the new subtree.
        ButterKnife.bind(this, layoutInflater.inflate(R.layout.fragment_video_demo, root));
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        String videoUri = "android.resource://" + getContext().getPackageName() + "/" + getContext().getResources().getIdentifier("" + this.videoName, "raw", getContext().getPackageName());
        this.mVideoView.setVideoURI(Uri.parse(videoUri));
        // The first playback uses argument 7; the rebuild after a configuration change uses 8.
        this.mVideoView.setOnPreparedListener(new LoopingPreparedListener(7));
        this.mVideoView.start();
    }
}
