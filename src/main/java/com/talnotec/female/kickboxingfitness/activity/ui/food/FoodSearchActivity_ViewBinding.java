/*
 * Assigns FoodSearchActivity's ViewPager and TabLayout by id to vpFood and tabFood; a missing or
 * mismatched view throws an error naming the field. unbind does nothing, so both references stay
 * set.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.R;

public class FoodSearchActivity_ViewBinding implements Unbinder {
  public FoodSearchActivity_ViewBinding(FoodSearchActivity target, View source) {
    target.vpFood = Utils.castView(Utils.findRequiredView(source, R.id.vp_food, "field 'vpFood'"), R.id.vp_food, "field 'vpFood'", ViewPager.class);
    target.tabFood = Utils.castView(Utils.findRequiredView(source, R.id.tab_food, "field 'tabFood'"), R.id.tab_food, "field 'tabFood'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
