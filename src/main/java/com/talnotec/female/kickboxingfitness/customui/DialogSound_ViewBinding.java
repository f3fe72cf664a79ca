/*
 * Wires DialogSound's close button to a debounced CloseClickListener; findRequiredView throws if
 * btn_close is missing from the source view.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class DialogSound_ViewBinding implements Unbinder {
    public View closeButton;

    public DialogSound_ViewBinding(DialogSound target, View source) {

        closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeButton.setOnClickListener(new CloseClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
