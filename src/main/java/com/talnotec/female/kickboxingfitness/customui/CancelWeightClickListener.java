/*
 * Forwards a debounced tap on the weight dialog's cancel button to DialogWeight.onClick, so rapid
 * repeat taps are dropped first.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelWeightClickListener extends DebouncingOnClickListener {
  private final DialogWeight target;

  public CancelWeightClickListener(DialogWeight target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
