/*
 * Handles taps on SignOutDialog buttons. A confirm tap shows a second Material dialog whose
 * positive and negative buttons get SignOutClickListener kinds 0 and 1 with the same owner. Any
 * other tap simply dismisses the owner.
 */
package app.dialogs;

import android.view.View;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Kind 1 opens a confirmation dialog. Kind 0 and every other kind only call dismiss().
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final SignOutDialog owner;

    public DialogButtonListener(SignOutDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                owner.dismiss();
                break;
            } case 1: {
                // The confirmation dialog is built on the owner's context and takes its message
                // and both labels from string resources; the owner itself stays open while it
                // shows.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(owner.getContext());
                String text = owner.getString(2131951821);
                builder.setMessage(text);
                builder.setPositiveButton(owner.getString(2131952165), new SignOutClickListener(owner, 0));
                builder.setNegativeButton(owner.getString(2131952015), new SignOutClickListener(owner, 1));
                builder.show();
                break;
            } default: {
                owner.dismiss();
            }
        }
    }
}
