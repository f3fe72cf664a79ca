/*
 * Forwards each debounced click to the WeekActivity given at construction, calling its onClick
 * regardless of which view was clicked.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickListener extends DebouncingOnClickListener {
    public final WeekActivity activity;

    public ButtonClickListener(WeekActivity weekActivity) {
        activity = weekActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick();
    }
}
