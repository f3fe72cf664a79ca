package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.female.kickboxingfitness.R;

import q2.c_2;

public class PreviewActivity_ViewBinding implements Unbinder {
    public PreviewActivity_ViewBinding(PreviewActivity activity, View view) {
        activity.mDemoRc = c_2.a(c_2.b(view, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
        activity.mBanner = c_2.a(c_2.b(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        activity.mAppBarLayout = c_2.a(c_2.b(view, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        // onCreate reassigns mAdBanner with findViewById on this same id, so both must point at
        // one view.
        activity.mAdBanner = c_2.a(c_2.b(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        activity.mTotal = c_2.a(c_2.b(view, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
        activity.mKcal = c_2.a(c_2.b(view, R.id.txt_kcal, "field 'mKcal'"), R.id.txt_kcal, "field 'mKcal'", TextView.class);
        activity.mExecutionTime = c_2.a(c_2.b(view, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
        activity.mPlanLevel = c_2.a(c_2.b(view, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
        activity.mCbX2 = c_2.a(c_2.b(view, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
