/*
 * Supplies the food picker's four tabs to a ViewPager. getItem builds a fresh fragment for a
 * position and getPageTitle gives that tab's label, so both mappings must list the positions in
 * the same order.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.female.kickboxingfitness.R;

/**
 * The food picker's tabs: the favourite meals and own foods (FoodListFragment), whose picks go
 * into the screen's NutritionViewModel, the online recipe search (RecipeSearchFragment), and the
 * recent and liked foods (FoodLibraryFragment) and the online food search (FoodSearchFragment),
 * picked into the same view model.
 */
public final class FoodPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public FoodPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed and the others stop at started,
        // so a tab's onResume marks it becoming visible.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the manager holds no fragment for the position yet. Any position past 2
        // gives the online food search.
        return position == 0 ? new FoodListFragment() : position == 1 ? new RecipeSearchFragment()
                : position == 2 ? new FoodLibraryFragment() : new FoodSearchFragment();
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.tab_my_food : position == 1 ? R.string.tab_recipes
                : position == 2 ? R.string.tab_food_library : R.string.tab_foods_online);
    }
}
