/*
 * Holds the activity, the dialog and its text field so that, once the dialog is on screen, the
 * positive button's clicks can be passed to ClickRouter along with this listener and the code 43.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final LogMealActivity activity;
    public final EditText input;

    public DialogShowListener(LogMealActivity activity, AlertDialog dialog, EditText input) {
        this.activity=activity;
        this.dialog=dialog;
        this.input=input;
    }

    /**
     * Runs after show, when getButton can return the created button; a listener set directly on
     * the button replaces the one given to the builder.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        // Replaces the click handling of the dialog's positive button
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickRouter(this, 43));
    }
}
