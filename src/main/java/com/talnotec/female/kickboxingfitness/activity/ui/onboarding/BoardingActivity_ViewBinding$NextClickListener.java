/*
 * Forwards a debounced tap on the onboarding next view to the stored activity's nextIntro, so a
 * repeat tap while one is pending is dropped.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BoardingActivity_ViewBinding$NextClickListener extends DebouncingOnClickListener {
    public final BoardingActivity activity;

    public BoardingActivity_ViewBinding$NextClickListener(BoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.nextIntro();
    }
}
