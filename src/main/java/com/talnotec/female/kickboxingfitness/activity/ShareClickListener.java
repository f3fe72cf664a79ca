/*
 * Sends each click that DebouncingOnClickListener lets through, with its view, to
 * DoneActivity.onClick on the activity given at construction.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareClickListener extends DebouncingOnClickListener {
  public final DoneActivity mActivity;

  public ShareClickListener(DoneActivity activity) {
    super();
    this.mActivity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.mActivity.onClick(view);
  }
}
