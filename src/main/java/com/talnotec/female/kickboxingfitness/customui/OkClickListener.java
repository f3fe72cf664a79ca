/*
 * Sends debounced clicks on the speed dialog's OK button to DialogSelectSpeed.onClick, which saves
 * the picked speed and then dismisses.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OkClickListener
        extends DebouncingOnClickListener {

    private final DialogSelectSpeed speed;

    OkClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    @Override
    public final void doClick(View view) {
        this.speed.onClick(view);
    }
}
