package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import s2.b_2;

/**
 * Passes the clicked view on, so onClick sees btn_cancel and only dismisses.
 */
final class CancelClickListener
        extends b_2 {

    private final DialogSelectSpeed speed;

    CancelClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    @Override
    public final void a(View view) {
        this.speed.onClick(view);
    }
}
