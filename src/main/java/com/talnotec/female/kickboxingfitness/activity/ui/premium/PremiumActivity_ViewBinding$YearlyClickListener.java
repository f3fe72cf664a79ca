/*
 * Sends a debounced tap on the premium screen's yearly row to the stored activity's onClick along
 * with the tapped view; taps while one is pending are dropped.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PremiumActivity_ViewBinding$YearlyClickListener extends DebouncingOnClickListener {
    public final PremiumActivity activity;

    public PremiumActivity_ViewBinding$YearlyClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
