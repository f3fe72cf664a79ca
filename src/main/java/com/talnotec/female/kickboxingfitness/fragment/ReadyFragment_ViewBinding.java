/*
 * Looks up each view of a ReadyFragment layout by id, stores typed references in the fragment's
 * fields, and attaches a debounced click listener to each clickable view. Utils.findRequiredView
 * throws when an id is missing from the layout, and castView throws when the view has another
 * type. The quoted strings only name the field or method in that error message. Every listener
 * created here forwards to the fragment's one onClick method and passes along the view that was
 * clicked.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

public class ReadyFragment_ViewBinding implements Unbinder {
  public View txtExerciseName;
  public View txtAddTime;
  public View imgPause;
  public View imgPrevious;
  public View imgNext;
  public View imgDoneExercise;
  public View txtSpeed;
  public View imgSetting;
  public View imgRotate;

  /**
   * Call this once the fragment's layout is inflated, with source as its root. If any lookup
   * fails, construction stops and the later fields stay unset.
   */
  public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and reused for the
    // cast and for the listener.
    view = Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    txtExerciseName = view;
    view.setOnClickListener(new ExerciseNameClickListener(target));
    target.mWorkoutCountDown = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'mWorkoutCountDown'"), R.id.txt_time, "field 'mWorkoutCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = Utils.castView(view, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
    txtAddTime = view;
    view.setOnClickListener(new AddTimeClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'mPause' and method 'onClick'");
    // The cast only checks that the pause view is an ImageView. The fragment gets no field for it,
    // only the listener.
    Utils.castView(view, R.id.img_pause, "field 'mPause'", ImageView.class);
    imgPause = view;
    view.setOnClickListener(new PauseClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view, R.id.img_previous, "field 'mPrevious'", ImageView.class);
    imgPrevious = view;
    view.setOnClickListener(new PreviousClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
    imgNext = view;
    view.setOnClickListener(new NextClickListener(target));
    target.mAutoNext = Utils.castView(Utils.findRequiredView(source, R.id.auto_next, "field 'mAutoNext'"), R.id.auto_next, "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mBottomProgressBar'"), R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_done_exercise, "field 'mDone' and method 'onClick'");
    // mDone is kept as a plain View without a cast, so the done view can be any widget type.
    target.mDone = view;
    imgDoneExercise = view;
    view.setOnClickListener(new DoneClickListener(target));
    // mReadyCountLayout is also untyped and gets no click listener.
    target.mReadyCountLayout = Utils.findRequiredView(source, R.id.ready_count_layout, "field 'mReadyCountLayout'");
    view = Utils.findRequiredView(source, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = Utils.castView(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    txtSpeed = view;
    view.setOnClickListener(new SpeedClickListener(target));
    target.mCountDownText = Utils.castView(Utils.findRequiredView(source, R.id.txt_count_down, "field 'mCountDownText'"), R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // The setting and rotate views get listeners only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSetting = view;
    view.setOnClickListener(new SettingClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_rotate, "method 'onClick'");
    imgRotate = view;
    view.setOnClickListener(new RotateClickListener(target));
  }

  @Override
  public void unbind() {
    // Views stay bound for the fragment's lifetime.
  }
}
