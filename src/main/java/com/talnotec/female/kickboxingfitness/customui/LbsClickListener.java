package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import s2.b_2;

/**
 * Passes the clicked view on, so one onClick(View) can serve every control.
 */
public final class LbsClickListener extends b_2 {
  private final DialogWeight target;

  public LbsClickListener(DialogWeight target) {
    this.target = target;
  }

  @Override
  public void a(View view) {
    target.onClick(view);
  }
}
