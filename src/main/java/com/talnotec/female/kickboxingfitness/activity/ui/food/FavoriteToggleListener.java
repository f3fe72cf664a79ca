/*
 * Toggles one favorite row in MealFavoriteAdapter and keeps the fragment's food list in step with
 * it. Selecting appends the favorite's foods to viewModel.foodsLiveData, and deselecting hands the
 * favorite to fragment.removeFavoriteFoods. The adapter's selected array, indexed by position, is
 * the shared state that decides which way each toggle goes. Both mode values run the same steps.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.model.MealFavorite;

import java.util.List;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final int mode;
    public final MealFavoriteAdapter adapter;
    public final int position;
    public final MealFavorite favorite;

    public FavoriteToggleListener(MealFavoriteAdapter adapter, int position, MealFavorite favorite, int mode) {
        this.mode=mode;
        this.adapter=adapter;
        this.position=position;
        this.favorite=favorite;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0: {
                // position must be within adapter.selected, whose length FavoriteObserver sets to
                // the size of the favorites list.
                boolean wasSelected = adapter.selected[position];
                FoodListFragment fragment = adapter.fragment;
                if (wasSelected) {
                    adapter.selected[position] = false;
                    fragment.removeFavoriteFoods(favorite);
                } else {
                    adapter.selected[position] = true;
                    MutableLiveData foodsLiveData = fragment.viewModel.foodsLiveData;
                    List list = (List) foodsLiveData.getValue();
                    // Appends to the current list in place; getValue must be non-null, and a food
                    // that is already in the list is added again rather than merged.
                    list.addAll(favorite.foods);
                    // Setting the same list instance still notifies observers, because LiveData
                    // dispatches on every setValue call.
                    foodsLiveData.setValue(list);
                }
                // Rebinds only this row so its appearance matches the flipped flag.
                adapter.notifyItemChanged(position);
                return;
            }
            default: {
                boolean wasSelected = adapter.selected[position];
                FoodListFragment fragment = adapter.fragment;
                if (wasSelected) {
                    adapter.selected[position] = false;
                    fragment.removeFavoriteFoods(favorite);
                } else {
                    adapter.selected[position] = true;
                    MutableLiveData foodsLiveData = fragment.viewModel.foodsLiveData;
                    List list = (List) foodsLiveData.getValue();
                    list.addAll(favorite.foods);
                    foodsLiveData.setValue(list);
                }
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
