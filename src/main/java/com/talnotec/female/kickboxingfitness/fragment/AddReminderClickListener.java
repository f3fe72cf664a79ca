/*
 * Forwards a debounced click to ReminderFragment.addReminder and ignores which view was clicked.
 * ButterKnife's base class drops repeat clicks until it re-enables itself on the main thread.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddReminderClickListener extends DebouncingOnClickListener {
  public final ReminderFragment fragment;

  public AddReminderClickListener(ReminderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.addReminder();
  }
}
