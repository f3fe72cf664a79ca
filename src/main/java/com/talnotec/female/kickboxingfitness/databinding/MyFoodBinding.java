/*
 * Holds the root and views of the my-foods list, set once by the constructor.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Root and views of the my-foods list (favorite meals, own foods, add-food text).
 */
public final class MyFoodBinding {
    public final View root;
    public final RecyclerView mealList;
    public final RecyclerView foodList;
    public final TextView actionText;

    /**
     * The two RecyclerViews go in meal list then food list order, and swapping them still
     * compiles.
     */
    public MyFoodBinding(View root, RecyclerView mealList, RecyclerView foodList, TextView actionText) {
        this.root = root;
        this.mealList = mealList;
        this.foodList = foodList;
        this.actionText = actionText;
    }
}
