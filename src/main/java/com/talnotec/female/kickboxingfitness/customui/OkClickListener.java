package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import s2.b_2;

/**
 * Passes the clicked view on, so onClick sees btn_ok and saves the speed before dismissing.
 */
final class OkClickListener
        extends b_2 {

    private final DialogSelectSpeed speed;

    OkClickListener(DialogSelectSpeed speed) {
        this.speed = speed;
    }

    @Override
    public final void a(View view) {
        this.speed.onClick(view);
    }
}
