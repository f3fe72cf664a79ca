/*
 * Holds the four views of one favorite meal row, looked up once when the holder is created.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Favorite meal row (layout food_search_item): name, calories and description, an action view
 * hidden once the meal is selected, and the select icon.
 */
public final class MealViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView detailText;
    public final View actionView;
    public final ImageView checkIcon;

    public MealViewHolder(View view) {
        super(view);
        // Each id must exist in the inflated layout with the cast type; a wrong type fails the
        // cast and a missing id leaves the field null.
        titleText = (TextView) view.findViewById(R.id.mainText);
        detailText = (TextView) view.findViewById(R.id.sub1Text);
        actionView = view.findViewById(R.id.actionView);
        checkIcon = (ImageView) view.findViewById(R.id.iconImage);
    }
}
