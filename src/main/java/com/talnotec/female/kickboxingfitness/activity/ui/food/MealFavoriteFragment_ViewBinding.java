/*
 * Connects a MealFavoriteFragment to its inflated layout. It looks up the two recycler lists and
 * the add-food view under source and stores the lists in the target's fields. Clicks on the
 * add-food view go to the target's addFood. Every lookup is required, so the layout must contain
 * all three ids.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class MealFavoriteFragment_ViewBinding implements Unbinder {
    public View addFoodView;

    public MealFavoriteFragment_ViewBinding(MealFavoriteFragment target, View source) {
        target.mMealFavList = Utils.castView(Utils.findRequiredView(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        addFoodView = Utils.findRequiredView(source, R.id.txt_add_food, "method 'addFood'");
        // The debouncing listener drops a click that arrives before the main thread runs its next
        // posted task, so a fast double tap calls addFood once.
        addFoodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addFood();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
