package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import s2.b_2;

/**
 * Sends a click on the cancel text to the activity's cancelEditMeal.
 */
public final class CancelClickListener extends b_2 {
  public final LogMealActivity target;

  public CancelClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.cancelEditMeal();
  }
}
