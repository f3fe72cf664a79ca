/*
 * Wires DoneActivity's views from its layout. Five required views are looked up, cast and stored
 * in the activity's fields. The Google Fit switch gets a CheckedChangeListener of kind 0, which
 * forwards to DoneActivity.onCheckedChanged, and the share button gets a ShareClickListener, which
 * forwards to onClick. unbind does nothing, so the fields and listeners stay set.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;

public class DoneActivity_ViewBinding implements Unbinder {
  public View mShareButton;

  public View mGoogleFitSwitchView;

  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = Utils.castView(Utils.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
    target.txtTimeCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing switch fails with a
    // message that mentions both.
    view = Utils.findRequiredView(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    target.mSWGoogleFit = Utils.castView(view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    mGoogleFitSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CheckedChangeListener(target));
    // The share button is kept only in mShareButton; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    mShareButton = view;
    view.setOnClickListener(new ShareClickListener(target));
  }

    @Override
    public void unbind() {
    }
}
