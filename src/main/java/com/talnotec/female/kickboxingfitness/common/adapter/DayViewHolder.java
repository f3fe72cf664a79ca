/*
 * Plain holder for one diet day row: the day label, the row layout and the done icon. It adds no
 * behavior to RecyclerView.ViewHolder.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Diet day row of DietListAdapter type 1. The constructor leaves every field null; the adapter
 * assigns them.
 */
public final class DayViewHolder extends RecyclerView.ViewHolder {
    public TextView dayText;
    public View dayLayout;
    public ImageView doneIcon;

    public DayViewHolder(View view) {
        super(view);
    }
}
