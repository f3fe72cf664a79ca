package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.view.View;

import s2.b_2;

/**
 * Forwards a click on the male option to GenderSetupFragment.setGenderMale.
 */
public final class MaleClickListener extends b_2 {
  public final GenderSetupFragment fragment;

  public MaleClickListener(GenderSetupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(View view) {
    fragment.setGenderMale();
  }
}
