package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

/**
 * Assigns the activity's pager and tab bar from vp_food and tab_food. Both fields must stay
 * visible to this class.
 */
public class FoodSearchActivity_ViewBinding implements Unbinder {
  public FoodSearchActivity_ViewBinding(FoodSearchActivity target, View source) {
    target.vpFood = c_2.a(c_2.b(source, R.id.vp_food, "field 'vpFood'"), R.id.vp_food, "field 'vpFood'", ViewPager.class);
    target.tabFood = c_2.a(c_2.b(source, R.id.tab_food, "field 'tabFood'"), R.id.tab_food, "field 'tabFood'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
