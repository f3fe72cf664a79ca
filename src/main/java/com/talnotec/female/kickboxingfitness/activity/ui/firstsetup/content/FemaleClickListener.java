/*
 * Forwards a debounced click on the female option view to its GenderSetupFragment, whose
 * setGenderFemale records the choice; GenderSetupFragment_ViewBinding installs it on that view.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The fragment passed in is held for the listener's lifetime and must already have its views
 * bound, since the setter it calls touches them.
 */
public final class FemaleClickListener extends DebouncingOnClickListener {
  public final GenderSetupFragment fragment;

  public FemaleClickListener(GenderSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.setGenderFemale();
  }
}
