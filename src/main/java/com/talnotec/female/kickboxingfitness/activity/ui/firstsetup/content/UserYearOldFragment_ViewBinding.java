/*
 * Finds the age picker by id and assigns it to the fragment, failing if the view is missing or is
 * not a NumberPicker.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class UserYearOldFragment_ViewBinding implements Unbinder {
  public UserYearOldFragment_ViewBinding(UserYearOldFragment target, View source) {
    target.npYearOld = Utils.castView(
        Utils.findRequiredView(source, R.id.npYearOld, "field 'npYearOld'"), R.id.npYearOld, "field 'npYearOld'", NumberPicker.class);
  }

  @Override
  public void unbind() {
  }
}
