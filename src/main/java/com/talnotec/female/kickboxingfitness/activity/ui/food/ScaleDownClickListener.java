/*
 * Minus button for a food's portion in LogMealActivity. Above 0.5 it lowers that food's scale in
 * viewModel.foodsLiveData by 0.5 and marks dataChanged; otherwise it calls showConfirmDialog for
 * the food.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.List;

import app.ui.click.DietAdapter;

public final class ScaleDownClickListener implements View.OnClickListener {
    public final DietAdapter adapter;
    public final float scale;
    public final int position;
    public final Food food;

    public ScaleDownClickListener(DietAdapter adapter, float scale, int position, Food food) {
        this.adapter=adapter;
        this.scale=scale;
        this.position=position;
        this.food=food;
    }

    @Override
    public final void onClick(View v) {
        float value = this.scale;
        // For example, 1.5 becomes 1.0 and 1.0 becomes 0.5, while a tap at 0.5 opens the dialog,
        // so a scale of 0.5 is never lowered further.
        if (value > 0.5F) {
            float newScale = value - 0.5F;
            ((LogMealActivity)adapter.owner).dataChanged = true;
            MutableLiveData foodList = ((LogMealActivity) adapter.owner).viewModel.foodsLiveData;
            // position indexes the live list, and the new value comes from the scale captured when
            // the listener was made, not from the list item.
            List foods = (List)foodList.getValue();
            ((Food)foods.get(this.position)).scale = newScale;
            foodList.setValue(foods);
        } else {
            ((LogMealActivity)adapter.owner).showConfirmDialog(food);
        }
    }
}
