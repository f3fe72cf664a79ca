package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import s2.b_2;

/**
 * Forwards the clicked view to DialogSound.onClick, which checks its id.
 */
final class CloseClickListener
        extends b_2 {

    private final DialogSound sound;

    CloseClickListener(DialogSound sound) {
        this.sound = sound;
    }

    @Override
    public final void a(View view) {
        this.sound.onClick(view);
    }
}
