/*
 * Carries the text and stacked bar for one nutrient line; whatever binds this holder must assign
 * both fields first, or using them throws NullPointerException.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.customui.ProgressStackedView;

/**
 * Nutrient row of DietListAdapter type 0. The constructor leaves both fields null; the adapter
 * assigns them.
 */
public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public ProgressStackedView progressView;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
