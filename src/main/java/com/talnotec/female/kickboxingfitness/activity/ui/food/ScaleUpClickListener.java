/*
 * Plus button for a food's portion: raises that food's scale by 0.5 with no upper limit, for
 * example from 1.0 to 1.5, marks dataChanged and sets foodsLiveData again so its observers are
 * notified.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.List;

import app.ui.click.DietAdapter;

public final class ScaleUpClickListener implements View.OnClickListener {
    public final DietAdapter adapter;
    public final int position;
    public final float scale;

    public ScaleUpClickListener(DietAdapter adapter, int position, float scale) {
        this.adapter=adapter;
        this.position=position;
        this.scale=scale;
    }

    @Override
    public final void onClick(View v) {
        float newScale = this.scale+0.5F;
        ((LogMealActivity)adapter.owner).dataChanged = true;
        MutableLiveData foodList = ((LogMealActivity) adapter.owner).viewModel.foodsLiveData;
        // position must index the live list, and the new scale comes from the value captured when
        // the listener was made.
        List foods = (List)foodList.getValue();
        ((Food)foods.get(this.position)).scale = newScale;
        foodList.setValue(foods);
    }
}
