package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

import s2.c_2;

/**
 * Sets the activity's list from rc_learn_more. The layout must contain a RecyclerView with that
 * id.
 */
public class LearnMoreActivity_ViewBinding implements Unbinder {
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target, View source) {
    target.mLearnMoreList = c_2.a(c_2.b(source, R.id.rc_learn_more, "field 'mLearnMoreList'"), R.id.rc_learn_more, "field 'mLearnMoreList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
