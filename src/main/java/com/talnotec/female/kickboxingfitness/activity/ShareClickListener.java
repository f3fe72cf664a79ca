package com.talnotec.female.kickboxingfitness.activity;

import android.view.View;

import q2.b_2;

/**
 * Sends each share button click, with its view, to DoneActivity.onClick.
 */
public final class ShareClickListener extends b_2 {
  public final DoneActivity mActivity;

  public ShareClickListener(DoneActivity activity) {
    super();
    this.mActivity = activity;
  }

  @Override
  public final void a(View view) {
    this.mActivity.onClick(view);
  }
}
