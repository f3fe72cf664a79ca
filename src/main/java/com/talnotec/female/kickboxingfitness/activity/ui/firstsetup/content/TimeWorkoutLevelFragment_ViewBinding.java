/*
 * Finds the workout-time radio group by its rd_push_level id and assigns it to the fragment,
 * failing if the view is missing or is not a RadioGroup.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class TimeWorkoutLevelFragment_ViewBinding implements Unbinder {
  public TimeWorkoutLevelFragment_ViewBinding(TimeWorkoutLevelFragment target, View source) {
    target.radioGroup = Utils.castView(
        Utils.findRequiredView(source, R.id.rd_push_level, "field 'radioGroup'"), R.id.rd_push_level, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
