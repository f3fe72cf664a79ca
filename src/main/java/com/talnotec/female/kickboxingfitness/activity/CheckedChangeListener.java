package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.talnotec.female.kickboxingfitness.activity.ui.food.AddFoodActivity;

import app.fitness.SyncSettingsFragment;

/**
 * Kind 0 passes every check change of the Google Fit switch to DoneActivity.onCheckedChanged, with
 * the button and new state unchanged. Other kinds belong to the screen given as target.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final DoneActivity mActivity;
  public final Object target;
  public final int kind;

  public CheckedChangeListener(DoneActivity activity) {
    this.mActivity = activity;
    this.target = activity;
    this.kind = 0;
  }

  public CheckedChangeListener(Object target, int kind) {
    this.mActivity = null;
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (kind) {
      case 0:
        this.mActivity.onCheckedChanged(button, isChecked);
        return;
      case 2: {
        // The sync sheet's switch: the host turns the sync on or off, and the switch then shows
        // what was stored (it falls back off when the sync cannot be had).
        SyncSettingsFragment sheet = (SyncSettingsFragment) target;
        if (sheet.getListener() != null) {
          sheet.getListener().onSyncChanged(isChecked);
        }
        button.setChecked(sheet.settings.isSyncGoogleFit());
        return;
      }
      case 40:
        // The add-food form's "more nutrients" box shows or hides the extra fields.
        ((AddFoodActivity) target).binding.layoutExtra.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        return;
      default:
        return;
    }
  }
}
