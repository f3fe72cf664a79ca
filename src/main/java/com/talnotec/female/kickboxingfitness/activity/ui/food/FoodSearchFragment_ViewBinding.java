/*
 * Assigns FoodSearchFragment's SearchView and result RecyclerView by id when ButterKnife.bind runs
 * in onCreateView; either view being missing or of another type throws with the field name. unbind
 * is empty.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class FoodSearchFragment_ViewBinding implements Unbinder {
  public FoodSearchFragment_ViewBinding(FoodSearchFragment target, View source) {
    target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.search_food, "field 'searchView'"), R.id.search_food, "field 'searchView'", SearchView.class);
    target.mFoodSearch = Utils.castView(Utils.findRequiredView(source, R.id.rc_food_search, "field 'mFoodSearch'"), R.id.rc_food_search, "field 'mFoodSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
