/*
 * Plain holder for the views of one recommended-app card: name, description, icon, promotion label
 * and action view. It passes the row view to RecyclerView.ViewHolder and adds no behavior.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recommended-app card of FoodAdapter type 1. The constructor leaves every field null; the adapter
 * assigns them.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView appName;
    public TextView descriptions;
    public ImageView iconView;
    public TextView promotion;
    public View actionButton;

    public AppViewHolder(View view) {
        super(view);
    }
}
