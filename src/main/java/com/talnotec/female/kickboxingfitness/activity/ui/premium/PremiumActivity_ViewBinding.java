/*
 * Binds the premium screen's views to its activity in the constructor. Price, unit and progress
 * views, plus two images and a floating button, are looked up, cast and stored in the activity's
 * fields. Then each of the three option rows gets its own debounced listener, and all of them
 * route to the activity's onClick with the tapped view.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.female.kickboxingfitness.R;

public class PremiumActivity_ViewBinding implements Unbinder {

    /**
     * The option row views, kept once their listeners are set: left-time, yearly and monthly.
     */
    public View viewLeftTime;

    public View viewYearly;

    public View viewMonthly;

    /**
     * Lookups run in order, so the first missing id or wrong type throws IllegalStateException and
     * leaves the remaining fields of the activity unset.
     */
    public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
        View view;
        target.fabPremium = Utils.castView(Utils.findRequiredView(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
        // Both images are required: the banner and platinum views must exist in this layout or
        // binding fails.
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mPlatinumIntro = Utils.castView(Utils.findRequiredView(source, R.id.img_platinum, "field 'mPlatinumIntro'"), R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
        target.mMonthlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
        target.mYearlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
        // The discount view is still looked up and type-checked, but not stored on the activity
        Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'"), R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
        target.mLeftTimePrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
        target.mPremiumProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
        target.mPremiumPrgText = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
        target.mYearUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_year_unit, "field 'mYearUnit'"), R.id.tv_year_unit, "field 'mYearUnit'", TextView.class);
        target.mMonthUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_month_unit, "field 'mMonthUnit'"), R.id.tv_month_unit, "field 'mMonthUnit'", TextView.class);

        // The three rows are found without a cast, since only View's setOnClickListener is needed;
        // the description names the onClick method for the error text.
        view = Utils.findRequiredView(source, R.id.ln_premium_left_time, "method 'onClick'");
        this.viewLeftTime = view;
        view.setOnClickListener(new PremiumActivity_ViewBinding$LeftTimeClickListener(target));
        // Each row gets its own listener instance, but all three call the same onClick, which
        // receives the row view as its argument.
        view = Utils.findRequiredView(source, R.id.ln_premium_yearly, "method 'onClick'");
        this.viewYearly = view;
        view.setOnClickListener(new PremiumActivity_ViewBinding$YearlyClickListener(target));
        view = Utils.findRequiredView(source, R.id.ln_premium_monthly, "method 'onClick'");
        this.viewMonthly = view;
        view.setOnClickListener(new PremiumActivity_ViewBinding$MonthlyClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
