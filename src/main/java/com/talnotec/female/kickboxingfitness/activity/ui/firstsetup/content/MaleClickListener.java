/*
 * Forwards a debounced click on the male option view to its GenderSetupFragment, whose
 * setGenderMale records the choice; GenderSetupFragment_ViewBinding installs it on that view.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The fragment passed in must already have its views bound, since the setter it calls touches
 * them.
 */
public final class MaleClickListener extends DebouncingOnClickListener {
  public final GenderSetupFragment fragment;

  public MaleClickListener(GenderSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.setGenderMale();
  }
}
