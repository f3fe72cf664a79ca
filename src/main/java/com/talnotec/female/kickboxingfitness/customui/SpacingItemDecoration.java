/*
 * Gives each row 8dp of space below it and gives the first row the same space above it, so
 * neighbouring rows are 8dp apart rather than 16dp.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts 8dp between the rows of a list, and above the first row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingItemDecoration(Context context) {
        // The size is converted from 8dp to whole pixels, e.g. 22px at density 2.75.
        space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION for a view that is being removed, and such a
        // view gets only the bottom space.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
