/*
 * Forwards debounced clicks from the sound sheet's close button to DialogSound.onClick, which
 * dismisses only when the id is btn_close.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CloseClickListener
        extends DebouncingOnClickListener {

    private final DialogSound sound;

    CloseClickListener(DialogSound sound) {
        this.sound = sound;
    }

    @Override
    public final void doClick(View view) {
        this.sound.onClick(view);
    }
}
