/*
 * Row holder for food items; the constructor only stores the row view, so whoever creates it must
 * fill each view field before binding.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbImage;
    public ImageView iconImage;
    public TextView nameText;
    public TextView calorieText;
    public View contentView;

    public FoodViewHolder(View view) {
        super(view);
    }
}
