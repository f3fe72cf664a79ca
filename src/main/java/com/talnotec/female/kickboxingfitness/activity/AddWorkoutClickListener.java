package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import q2.b_2;

/**
 * Opens the create-workout dialog on each click of the add button. The clicked view is not used.
 */
public final class AddWorkoutClickListener extends b_2 {
  public final MyWorkoutActivity mActivity;

  public AddWorkoutClickListener(MyWorkoutActivity activity) {
    super();
    this.mActivity = activity;
  }

  @Override
  public final void a(View view) {
    this.mActivity.showAlertAddMyWorkout();
  }
}
