package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.customui.ProgressStackedView;

/**
 * Nutrient row of DietListAdapter type 0. The constructor leaves both fields null; the adapter
 * assigns them.
 */
public final class ProgressViewHolder extends u1.a0_2 {
    public TextView label;
    public ProgressStackedView progressView;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
