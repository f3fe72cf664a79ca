/*
 * Connects MyFoodActivity to the same three view ids that the favourite-meal fragment binding
 * uses. It fills the two recycler list fields and routes add-food clicks to the activity's
 * addFood. Every lookup is required, so the activity's layout must contain rc_meal_fav, rc_my_food
 * and txt_add_food.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class MyFoodActivity_ViewBinding implements Unbinder {
    public View addFoodView;

    public MyFoodActivity_ViewBinding(MyFoodActivity target, View source) {
        target.mMealFavList = Utils.castView(Utils.findRequiredView(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        // If txt_add_food is absent, findRequiredView fails with an error that names "method
        // 'addFood'".
        addFoodView = Utils.findRequiredView(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addFood();
            }
        });
    }

    public void unbind() {
    }
}
