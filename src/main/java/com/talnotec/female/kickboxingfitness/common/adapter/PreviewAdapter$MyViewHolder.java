package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * A draggable exercise row; its binding fills the exercise name. DemoAdapter's rows extend it.
 */
class PreviewAdapter$MyViewHolder extends ae.a_2 {
    public TextView mExerciseName;

    protected PreviewAdapter$MyViewHolder(View view) {
        super(view);
    }

}
