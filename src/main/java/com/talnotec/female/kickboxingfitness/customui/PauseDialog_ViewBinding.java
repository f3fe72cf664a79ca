package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

/**
 * Binds the five display fields. The resume image gets only a listener, and that view is kept in
 * resumeButton.
 */
public class PauseDialog_ViewBinding implements Unbinder {
  public View resumeButton;

  public PauseDialog_ViewBinding(final PauseDialog target, View source) {
    target.mVideoView = c_2.a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = c_2.a(c_2.b(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = c_2.a(c_2.b(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = c_2.a(c_2.b(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = c_2.a(c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    view = c_2.b(source, R.id.img_resume, "method 'onClick'");
    resumeButton = view;
    view.setOnClickListener(new ResumeClickListener(target));
  }

    @Override
    public void unbind() {
    }
}
