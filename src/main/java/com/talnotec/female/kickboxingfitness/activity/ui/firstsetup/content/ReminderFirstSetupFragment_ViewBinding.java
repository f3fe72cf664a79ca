/*
 * Finds the hour and minute pickers by id and assigns them to the fragment, failing if either view
 * is missing or is not a NumberPicker.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {
  public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View source) {
    // Both lookups use the same pattern: find the required view, then cast it to NumberPicker with
    // the field name for error messages.
    target.npkHour = Utils.castView(
        Utils.findRequiredView(source, R.id.npkHour, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = Utils.castView(
        Utils.findRequiredView(source, R.id.npkMinute, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }

  @Override
  public void unbind() {
  }
}
