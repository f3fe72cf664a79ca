/*
 * Holds the name, stacked progress and detail views of one nutrition row; the constructor only
 * keeps the item view, and FoodAdapter assigns these fields after building it.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.customui.ProgressStackedView;

public final class NutritionViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView, detailView;
    public ProgressStackedView progressView;

    public NutritionViewHolder(View itemView) {
        super(itemView);
    }
}
