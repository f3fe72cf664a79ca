/*
 * Opens the add-workout dialog: each click that DebouncingOnClickListener lets through calls
 * showAlertAddMyWorkout on the MyWorkoutActivity given at construction.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddWorkoutClickListener extends DebouncingOnClickListener {
  public final MyWorkoutActivity mActivity;

  public AddWorkoutClickListener(MyWorkoutActivity activity) {
    super();
    this.mActivity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.mActivity.showAlertAddMyWorkout();
  }
}
