/*
 * Fills a DietActivity's view fields from its inflated layout and hooks up the shopping-list
 * button. The constructor finds each required view by id under the source root, casts it to the
 * field's widget type and assigns it to the activity. It throws if an id is missing or the view
 * has another type. unbind is empty, so the activity keeps every reference after unbinding.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class DietActivity_ViewBinding implements Unbinder {
    /**
     * Holds the shopping-list button only so its click listener stays reachable from this binding;
     * no field on the activity receives it.
     */
    public View btnShoppingList;

    public DietActivity_ViewBinding(DietActivity target, View source) {
        target.mMealRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mProgressDiet = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
        target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // The description text names the handler method and appears in the error raised when the
        // layout has no btn_shopping_list view.
        btnShoppingList = Utils.findRequiredView(source, R.id.btn_shopping_list, "method 'onClick'");
        // A debouncing listener ignores further clicks until the previous one has been posted
        // through, so a quick double tap calls onClick only once.
        btnShoppingList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
