package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

/**
 * The dialog's buttons exist only once it is shown. The positive button's handler can therefore
 * only be replaced in onShow.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final i.g dialog;
    public final LogMealActivity activity;
    public final EditText input;

    public DialogShowListener(LogMealActivity activity, i.g dialog, EditText input) {
        this.activity=activity;
        this.dialog=dialog;
        this.input=input;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Replaces the click handling of the dialog's positive button
        this.dialog.f.i.setOnClickListener(new ClickRouter(this, 43));
    }
}
