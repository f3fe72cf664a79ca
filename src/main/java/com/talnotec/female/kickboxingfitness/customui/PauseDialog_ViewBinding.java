/*
 * Binds a PauseDialog's five view fields to views found by id in source, and throws an error
 * naming the field if any view is missing or of the wrong type. The resume image is not stored on
 * the dialog. It gets a debounced listener that calls PauseDialog.onClick, and this binding keeps
 * it in resumeButton.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class PauseDialog_ViewBinding implements Unbinder {
  public View resumeButton;

  /**
   * This must be created after the dialog's layout has been inflated into source. The videoView id
   * must resolve to a CustomVideoView.
   */
  public PauseDialog_ViewBinding(final PauseDialog target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_resume, "method 'onClick'");
    resumeButton = view;
    view.setOnClickListener(new ResumeClickListener(target));
  }

    @Override
    public void unbind() {
    }
}
