package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.b_2;
import s2.c_2;

public class MyFoodActivity_ViewBinding implements Unbinder {
    public View addFoodView;

    /**
     * Uses the same ids as the favorite-meal fragment binding, so this activity's layout must also
     * hold rc_meal_fav, rc_my_food and txt_add_food.
     */
    public MyFoodActivity_ViewBinding(MyFoodActivity target, View source) {
        target.mMealFavList = c_2.a(c_2.b(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = c_2.a(c_2.b(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        addFoodView = c_2.b(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                // Every click on txt_add_food ends here; the view passed in is ignored.
                target.addFood();
            }
        });
    }

    public void unbind() {
    }
}
