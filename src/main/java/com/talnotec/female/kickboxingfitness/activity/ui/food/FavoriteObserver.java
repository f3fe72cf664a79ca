/*
 * Each instance must be registered on a LiveData whose value matches its mode: a list of
 * MealFavorite for mode 0, a list of Food for any other mode. The casts are unchecked, so a wrong
 * element type fails only later, when the items are used. Mode 0 rebuilds favoriteAdapter's items
 * and selection flags, and other modes pass the foods to myFoodAdapter.setFoods.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import androidx.lifecycle.Observer;

import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for FoodListFragment. Mode 0 reloads the favorites list; any other mode passes the own foods
 * to mealAdapter.
 */
public final class FavoriteObserver implements Observer {
    public final int mode;
    public final FoodListFragment owner;

    public FavoriteObserver(FoodListFragment owner, int mode) {
        this.mode=mode;
        this.owner=owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch(mode) {
            case 0:
                List<MealFavorite> list = (List<MealFavorite>)value;
                MealFavoriteAdapter adapter = owner.favoriteAdapter;
                ArrayList<MealFavorite> items = adapter.items;
                items.clear();
                items.addAll(list);
                // Replaces selected with a new array the size of the new list, so it stays
                // index-parallel to items and earlier selections are dropped; for example, a
                // reload from 5 favorites to 3 leaves 3 unselected flags.
                adapter.selected = new boolean[list.size()];

                for(int index = 0; index < list.size(); ++index) {
                    adapter.selected[index] = false;
                }
                // Uses a full refresh because both the items and every selection flag may have
                // changed.
                adapter.notifyDataSetChanged();
                return;
            default:
                List<Food> foods = (List<Food>)value;
                owner.myFoodAdapter.setFoods(foods);
                return;
        }
    }
}
