/*
 * Assigns LearnMoreActivity's RecyclerView from its id, throwing with the field name when the view
 * is absent or not a RecyclerView; unbind leaves it set.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class LearnMoreActivity_ViewBinding implements Unbinder {
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target, View source) {
    target.mLearnMoreList = Utils.castView(Utils.findRequiredView(source, R.id.rc_learn_more, "field 'mLearnMoreList'"), R.id.rc_learn_more, "field 'mLearnMoreList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
