/*
 * Forwards a debounced click from the view it is set on to LogMealActivity.saveEditMeal, keeping
 * the activity as a fixed target.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveEditClickListener extends DebouncingOnClickListener {
  public final LogMealActivity target;

  public SaveEditClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.saveEditMeal();
  }
}
