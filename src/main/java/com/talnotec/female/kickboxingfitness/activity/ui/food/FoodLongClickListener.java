/*
 * A long press on a food row calls the owning LogMealActivity's showConfirmDialog for that food;
 * adapter.owner must be a LogMealActivity or the cast throws.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

import app.ui.click.DietAdapter;

public final class FoodLongClickListener implements View.OnLongClickListener {
    public final DietAdapter adapter;
    public final Food food;

    public FoodLongClickListener(DietAdapter adapter, Food food) {
        this.adapter=adapter;
        this.food=food;
    }

    @Override
    public final boolean onLongClick(View v) {
        ((LogMealActivity)adapter.owner).showConfirmDialog(food);
        // Returns false, so the view treats the long press as not consumed.
        return false;
    }
}
