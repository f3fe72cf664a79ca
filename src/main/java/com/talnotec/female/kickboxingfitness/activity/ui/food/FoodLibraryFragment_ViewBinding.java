/*
 * Assigns FoodLibraryFragment's two RecyclerViews by id when ButterKnife.bind runs;
 * findRequiredView and castView throw, naming the field, if a view is missing or of another type.
 * unbind leaves both fields set.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class FoodLibraryFragment_ViewBinding implements Unbinder {
  public FoodLibraryFragment_ViewBinding(FoodLibraryFragment target, View source) {
    target.mFoodLibList = Utils.castView(Utils.findRequiredView(source, R.id.rc_food, "field 'mFoodLibList'"), R.id.rc_food, "field 'mFoodLibList'", RecyclerView.class);
    target.mFoodRecent = Utils.castView(Utils.findRequiredView(source, R.id.rc_food_recent, "field 'mFoodRecent'"), R.id.rc_food_recent, "field 'mFoodRecent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
