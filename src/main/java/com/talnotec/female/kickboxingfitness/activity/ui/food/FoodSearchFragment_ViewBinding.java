package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

/**
 * Fills the search box and the result list. onViewCreated uses both right after binding.
 */
public class FoodSearchFragment_ViewBinding implements Unbinder {
  public FoodSearchFragment_ViewBinding(FoodSearchFragment target, View source) {
    target.searchView = c_2.a(c_2.b(source, R.id.search_food, "field 'searchView'"), R.id.search_food, "field 'searchView'", SearchView.class);
    target.mFoodSearch = c_2.a(c_2.b(source, R.id.rc_food_search, "field 'mFoodSearch'"), R.id.rc_food_search, "field 'mFoodSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
