package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import s2.b_2;

/**
 * Sends a click on the time text to LogMealActivity.showTimePicker.
 */
public final class TimeClickListener extends b_2 {
  public final LogMealActivity target;

  public TimeClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.showTimePicker();
  }
}
