/*
 * Row holder for meals; MealAdapter.onCreateViewHolder fills each view field right after
 * construction, and onBindViewHolder reads them.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MealViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView timeText;
    public TextView calorieText;
    public ImageView thumbImage;
    public ImageView iconImage;

    public MealViewHolder(View view) {
        super(view);
    }
}
