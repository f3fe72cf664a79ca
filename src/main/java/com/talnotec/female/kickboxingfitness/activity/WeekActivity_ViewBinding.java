/*
 * Binds WeekActivity's view fields from a source view and wires the btn_goto click to the
 * activity's onClick through a debouncing ButtonClickListener. Each lookup uses
 * Utils.findRequiredView, which throws when the id is absent, and castView checks the view's type;
 * the description string names the field or method in that error. btnGotoView keeps a reference to
 * the button. unbind does nothing, so the fields and the listener stay set.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class WeekActivity_ViewBinding implements Unbinder {
    public View btnGotoView;

    /**
     * Assigns every bound field, including mAdBanner, which WeekActivity.onCreate looks up again
     * by the same id.
     */
    public WeekActivity_ViewBinding(WeekActivity target, View source) {
        target.mWeekRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_week, "field 'mWeekRc'"), R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mPlanProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
        target.mPlanCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        btnGotoView = Utils.findRequiredView(source, R.id.btn_goto, "method 'onClick'");
        // The listener holds the activity, so each debounced tap calls WeekActivity.onClick and
        // starts the current day.
        btnGotoView.setOnClickListener(new ButtonClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
