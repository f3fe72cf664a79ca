package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {
  /**
   * Binds the hour and minute pickers and passes NumberPicker.class as the expected type of each.
   */
  public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View source) {
    target.npkHour = c_2.a(
        c_2.b(source, R.id.npkHour, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = c_2.a(
        c_2.b(source, R.id.npkMinute, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }

  @Override
  public void unbind() {
  }
}
