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
        c_2.b(source, R.id_2.npkHour, "field 'npkHour'"), R.id_2.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = c_2.a(
        c_2.b(source, R.id_2.npkMinute, "field 'npkMinute'"), R.id_2.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }
}
