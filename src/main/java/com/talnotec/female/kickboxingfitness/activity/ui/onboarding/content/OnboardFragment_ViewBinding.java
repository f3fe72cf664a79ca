/*
 * Fills the onboarding fragment's title, intro and image view fields from its inflated layout;
 * ButterKnife.bind in the fragment finds this class by its name and runs the constructor.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.onboarding.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class OnboardFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent or the view is
     * not of the expected widget type.
     */
    public OnboardFragment_ViewBinding(OnboardFragment target, View source) {
        target.tvOnBoardTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvOnboardTitle, "field 'tvOnBoardTitle'"), R.id.tvOnboardTitle, "field 'tvOnBoardTitle'", TextView.class);
        target.tvOnBoardIntro = Utils.castView(Utils.findRequiredView(source, R.id.tvOnboardIntro, "field 'tvOnBoardIntro'"), R.id.tvOnboardIntro, "field 'tvOnBoardIntro'", TextView.class);
        target.imgOnboardIntro = Utils.castView(Utils.findRequiredView(source, R.id.imgOnboardIntro, "field 'imgOnboardIntro'"), R.id.imgOnboardIntro, "field 'imgOnboardIntro'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
