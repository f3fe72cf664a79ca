/*
 * Forwards a debounced click from the view it is set on to LogMealActivity.alertSaveCustom,
 * keeping the activity as a fixed target.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveCustomClickListener extends DebouncingOnClickListener {
  public final LogMealActivity target;

  public SaveCustomClickListener(LogMealActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.alertSaveCustom();
  }
}
