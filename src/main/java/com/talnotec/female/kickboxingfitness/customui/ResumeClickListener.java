package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import s2.b_2;

/**
 * The clicked view is dropped, because PauseDialog.onClick takes no arguments.
 */
public final class ResumeClickListener extends b_2 {
  private final PauseDialog target;

  public ResumeClickListener(PauseDialog target) {
    this.target = target;
  }

  @Override
  public void a(View view) {
    target.onClick();
  }
}
