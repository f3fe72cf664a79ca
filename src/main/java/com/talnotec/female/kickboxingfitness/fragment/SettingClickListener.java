/*
 * ReadyFragment_ViewBinding attaches this to the setting-image view. It passes the debounced
 * click, with its view, to ReadyFragment.onClick.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingClickListener extends DebouncingOnClickListener {
  public final ReadyFragment fragment;

  public SettingClickListener(ReadyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onClick(view);
  }
}
