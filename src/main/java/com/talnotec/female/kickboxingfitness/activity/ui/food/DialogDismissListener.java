/*
 * Positive-button listener for the save-favorite dialog built in LogMealClickListener; onClick
 * returns at once for every mode value, so clicks on it do nothing.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode=mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch(this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
