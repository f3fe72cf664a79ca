package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

/**
 * A draggable exercise row; its binding fills the exercise name. DemoAdapter's rows extend it.
 */
class PreviewAdapter$MyViewHolder extends AbstractDraggableItemViewHolder {
    public TextView mExerciseName;

    protected PreviewAdapter$MyViewHolder(View view) {
        super(view);
    }

}
