package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

public class RecipeSearchFragment_ViewBinding implements Unbinder {
  /**
   * Binds the recipe list and the search box. The view at_recipe_search is requested as
   * SearchView, so the layout must declare that type.
   */
  public RecipeSearchFragment_ViewBinding(RecipeSearchFragment target, View source) {
    target.rcRecipe = c_2.a(c_2.b(source, R.id.rc_recipe, "field 'rcRecipe'"), R.id.rc_recipe, "field 'rcRecipe'", RecyclerView.class);
    target.searchView = c_2.a(c_2.b(source, R.id.at_recipe_search, "field 'searchView'"), R.id.at_recipe_search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
  }
}
