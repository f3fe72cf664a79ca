package com.talnotec.female.kickboxingfitness.activity;

import android.widget.CompoundButton;

/**
 * Passes every check change of the Google Fit switch to DoneActivity.onCheckedChanged, with the
 * button and new state unchanged.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final DoneActivity mActivity;

  public CheckedChangeListener(DoneActivity activity) {
    this.mActivity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.mActivity.onCheckedChanged(button, isChecked);
  }
}
