/*
 * Fills MyWorkoutActivity's list and banner fields from the layout. It makes the add button open
 * the add-workout dialog through AddWorkoutClickListener, which calls showAlertAddMyWorkout. The
 * button view is kept in mAddButton; unbind does nothing, so nothing is released.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
  public View mAddButton;

  public MyWorkoutActivity_ViewBinding(final MyWorkoutActivity target, View source) {
    target.mRcWorkout = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_workout, "field 'mRcWorkout'"), R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'showAlertAddMyWorkout'");
    mAddButton = view;
    view.setOnClickListener(new AddWorkoutClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
