package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;

import s2.b_2;

/**
 * Forwards a click on the female option to GenderSetupFragment.setGenderFemale.
 */
public final class FemaleClickListener extends b_2 {
  public final GenderSetupFragment fragment;

  public FemaleClickListener(GenderSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.setGenderFemale();
  }
}
