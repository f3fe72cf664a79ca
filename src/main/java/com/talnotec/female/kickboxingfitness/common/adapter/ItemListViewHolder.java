/*
 * Plain holder for one diet item group row: group icon, title and the text that lists the items.
 * It adds no behavior to RecyclerView.ViewHolder.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item group row of DietListAdapter (types other than 0 and 1): icon, title and the item lines. The
 * constructor leaves every field null; the adapter assigns them.
 */
public final class ItemListViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView content;

    public ItemListViewHolder(View view) {
        super(view);
    }
}
