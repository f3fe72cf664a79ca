/*
 * Plays the raw video resource named by the video_demo argument in a looping video view.
 * onCreateView inflates the layout and builds the view binding by hand. onViewCreated turns the
 * name into an android.resource URI, sets a LoopingPreparedListener of kind 3 and starts playback.
 */
package app.ui.click;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.databinding.VideoDemoBinding;

import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

import androidx.viewbinding.ViewBindings;

public class VideoDemoFragment extends Fragment {
    public VideoDemoBinding binding;
    public String videoName;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.videoName = getArguments().getString("video_demo");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent, so the parent's layout params are not applied to the root.
        View inflate = getLayoutInflater().inflate(2131558552, null, false);
        CustomVideoView customVideoView = ViewBindings.findChildViewById(inflate, 2131362963);
        if (customVideoView == null) {
            // A layout without the video view fails here, with the view's resource name in the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362963)));
        }
        ConstraintLayout layout = (ConstraintLayout) inflate;
        binding = new VideoDemoBinding(layout, customVideoView);
        return layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // getIdentifier returns 0 when no raw resource has the name, and a null name is looked up
        // as the text null.
        Uri parse = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + getContext().getResources().getIdentifier("" + videoName, "raw", getContext().getPackageName()));
        binding.videoView.setVideoURI(parse);
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(3));
        binding.videoView.start();
    }
}
