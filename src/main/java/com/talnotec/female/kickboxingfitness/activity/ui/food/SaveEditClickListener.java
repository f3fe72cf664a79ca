package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import s2.b_2;

/**
 * Sends a click on the save text to the activity's saveEditMeal.
 */
public final class SaveEditClickListener extends b_2 {
  public final LogMealActivity target;

  public SaveEditClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.saveEditMeal();
  }
}
