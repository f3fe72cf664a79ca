package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.b_2;
import s2.c_2;

/**
 * Binds the two lists and the add-food click for this layout. Each lookup passes the id together
 * with a label naming the member it fills.
 */
public class MealFavoriteFragment_ViewBinding implements Unbinder {
    public View addFoodView;

    public MealFavoriteFragment_ViewBinding(MealFavoriteFragment target, View source) {
        target.mMealFavList = c_2.a(c_2.b(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = c_2.a(c_2.b(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        // The view is kept in a field, so it and its listener stay reachable from the binding.
        addFoodView = c_2.b(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                // The clicked view is dropped, because addFood takes no argument.
                target.addFood();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
