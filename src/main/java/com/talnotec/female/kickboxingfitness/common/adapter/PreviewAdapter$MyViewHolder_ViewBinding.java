/*
 * Fills the exercise-name field of a draggable preview row from the row view. It throws
 * IllegalStateException if the name view is missing or not a TextView, sets no listeners, and its
 * unbind clears nothing.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class PreviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PreviewAdapter$MyViewHolder_ViewBinding(PreviewAdapter$MyViewHolder myViewHolder, View view) {

        TextView exerciseName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        myViewHolder.mExerciseName = exerciseName;
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
