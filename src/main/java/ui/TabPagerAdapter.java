/*
 * Builds one DietFragment per week by reading two parallel lists of the activity each time it is
 * asked. doneItems sets the page count and gives each page its standard product. pendingItems
 * gives the vegetarian product at the same index.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.click.DietFragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ShoppingListActivity;

/**
 * Pages of a tabbed screen; kind 0: the shopping list's weeks, each a DietFragment with that week's
 * standard and vegetarian products.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final ShoppingListActivity activity;
    public final int kind;

    public TabPagerAdapter(ShoppingListActivity activity, FragmentManager fragmentManager, int kind) {
        // The state adapter destroys pages that go out of view and calls getItem again when they
        // come back, so each page is rebuilt from its arguments.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        // The count is read live, so the pager sees list changes only when it is notified of them.
        return activity.doneItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("STANDARD_PRODUCT", (android.os.Parcelable) activity.doneItems.get(position));
        // pendingItems must be at least as long as doneItems, or this index throws.
        arguments.putParcelable("VEGETARIAN_PRODUCT", (android.os.Parcelable) activity.pendingItems.get(position));
        DietFragment page = new DietFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from 1: position 0 is week 1.
        return activity.getString(R.string.shopping_week, position + 1);
    }
}
