package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.customui.ProgressStackedView;

/**
 * The view fields are assigned by FoodAdapter after construction and are null until then.
 */
public final class NutritionViewHolder extends u1.a0_2 {

    public TextView nameView, detailView;
    public ProgressStackedView progressView;

    public NutritionViewHolder(View itemView) {
        super(itemView);
    }
}
