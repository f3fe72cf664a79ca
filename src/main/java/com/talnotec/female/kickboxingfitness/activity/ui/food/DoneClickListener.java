package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import s2.b_2;

/**
 * Sends a click on the done button to the activity's onSave.
 */
public final class DoneClickListener extends b_2 {
  public final LogMealActivity target;

  public DoneClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onSave();
  }
}
