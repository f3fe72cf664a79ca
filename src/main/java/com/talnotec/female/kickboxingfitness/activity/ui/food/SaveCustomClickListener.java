package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import s2.b_2;

/**
 * Sends a save-custom button click to the activity's alertSaveCustom.
 */
public final class SaveCustomClickListener extends b_2 {
  public final LogMealActivity target;

  public SaveCustomClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.alertSaveCustom();
  }
}
