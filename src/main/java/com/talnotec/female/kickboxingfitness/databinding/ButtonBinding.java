/*
 * Holds the root and the single button, both set once.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Root and button of the one-button sheet.
 */
public final class ButtonBinding {
    public final View root;
    public final Button button;

    public ButtonBinding(View root, Button button) {
        this.root = root;
        this.button = button;
    }
}
