package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

import app.ui.click.DietAdapter;

/**
 * A long press on a food row asks to remove that food.
 */
public final class FoodLongClickListener implements View.OnLongClickListener {
    public final DietAdapter holder;
    public final Food food;

    public FoodLongClickListener(DietAdapter holder, Food food) {
        this.holder=holder;
        this.food=food;
    }

    @Override
    public final boolean onLongClick(View v) {
        ((LogMealActivity)holder.owner).showConfirmDialog(food);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
