package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

public class TimeWorkoutLevelFragment_ViewBinding implements Unbinder {
  /**
   * Binds the rd_push_level view to radioGroup and passes RadioGroup.class as the expected type.
   */
  public TimeWorkoutLevelFragment_ViewBinding(TimeWorkoutLevelFragment target, View source) {
    target.radioGroup = c_2.a(
        c_2.b(source, R.id.rd_push_level, "field 'radioGroup'"), R.id.rd_push_level, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
