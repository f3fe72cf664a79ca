/*
 * Routes ButterKnife-debounced clicks on the speed dialog's cancel button to
 * DialogSelectSpeed.onClick, which only dismisses.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CancelClickListener
        extends DebouncingOnClickListener {

    private final DialogSelectSpeed speed;

    CancelClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    @Override
    public final void doClick(View view) {
        // The view is passed on so onClick can switch on its id.
        this.speed.onClick(view);
    }
}
