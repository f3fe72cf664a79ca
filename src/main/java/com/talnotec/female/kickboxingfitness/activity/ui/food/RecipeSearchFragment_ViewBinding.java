/*
 * Connects RecipeSearchFragment's list and search box to rc_recipe and at_recipe_search under
 * source and casts each to its declared type. It sets no click listeners, because the fragment
 * registers its own query listener in onViewCreated.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class RecipeSearchFragment_ViewBinding implements Unbinder {
  public RecipeSearchFragment_ViewBinding(RecipeSearchFragment target, View source) {
    target.rcRecipe = Utils.castView(Utils.findRequiredView(source, R.id.rc_recipe, "field 'rcRecipe'"), R.id.rc_recipe, "field 'rcRecipe'", RecyclerView.class);
    target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.at_recipe_search, "field 'searchView'"), R.id.at_recipe_search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
  }
}
