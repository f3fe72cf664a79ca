/*
 * Connects PreviewActivity's public view fields to the views of its layout. The constructor looks
 * up each id under the given root view, checks the view's class and assigns it to the matching
 * field.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.female.kickboxingfitness.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    public PreviewActivity_ViewBinding(PreviewActivity activity, View view) {
        activity.mDemoRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
        activity.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        activity.mAppBarLayout = Utils.castView(Utils.findRequiredView(view, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        activity.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        activity.mTotal = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
        activity.mKcal = Utils.castView(Utils.findRequiredView(view, R.id.txt_kcal, "field 'mKcal'"), R.id.txt_kcal, "field 'mKcal'", TextView.class);
        activity.mExecutionTime = Utils.castView(Utils.findRequiredView(view, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
        activity.mPlanLevel = Utils.castView(Utils.findRequiredView(view, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
        activity.mCbX2 = Utils.castView(Utils.findRequiredView(view, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
    }

    /**
     * Empty, so after unbinding the activity's fields still point at their views.
     */
    @Override
    public void unbind() {
    }
}
