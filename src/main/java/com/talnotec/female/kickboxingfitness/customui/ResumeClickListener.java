/*
 * Passes a debounced tap on the pause dialog's resume image to PauseDialog.onClick, dropping the
 * view because that method takes no arguments.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ResumeClickListener extends DebouncingOnClickListener {
  private final PauseDialog target;

  public ResumeClickListener(PauseDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick();
  }
}
