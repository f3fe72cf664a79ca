/*
 * Fills ExerciseDetailActivity's video view and two text views from the layout, casting each to
 * its field's type; a missing id or a wrong view type fails with a message naming the field. No
 * listeners are set, and unbind does nothing.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Runs from ButterKnife.bind, before onCreate uses these fields.
   */
  public ExerciseDetailActivity_ViewBinding(final ExerciseDetailActivity target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
