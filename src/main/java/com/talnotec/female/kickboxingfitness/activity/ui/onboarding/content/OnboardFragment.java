/*
 * Shows one onboarding page with a title, an intro text and an image read from the app's assets.
 * onCreate reads the three strings from the arguments, onCreateView inflates and binds the layout,
 * and onViewCreated fills the bound views, so it relies on that lifecycle order.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.onboarding.content;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.female.kickboxingfitness.R;

public class OnboardFragment extends Fragment {

    @BindView(R.id.tvOnboardTitle)
    public TextView tvOnBoardTitle;
    @BindView(R.id.tvOnboardIntro)
    public TextView tvOnBoardIntro;
    @BindView(R.id.imgOnboardIntro)
    public ImageView imgOnboardIntro;

    public String title;
    public String intro;
    public String imageAsset;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three strings stay null, and a TextView shows null as empty text.
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            intro = getArguments().getString("param2");
            imageAsset = getArguments().getString("param3");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);

        Glide.with(requireContext())
                .load(Uri.parse(new StringBuilder("file:///android_asset/onboards/")
                        .append(imageAsset).toString()))
                .into(imgOnboardIntro);

    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        //Bind View
        ButterKnife.bind(this, view);

        return view;

    }

}
