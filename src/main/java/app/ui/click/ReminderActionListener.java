/*
 * Handles clicks on a reminder row's edit and delete buttons; DietAdapter builds it with kind 0 or
 * 1. The adapter's owner must be a ReminderFragment. Kind 0 opens the reminder for editing, and
 * any other kind asks for confirmation first.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;

public final class ReminderActionListener implements View.OnClickListener {
    public final int kind;
    public final DietAdapter adapter;
    public final ProgressStats reminder;

    public ReminderActionListener(DietAdapter adapter, ProgressStats reminder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ReminderFragment) adapter.owner).editReminder(reminder);
                break;
            default: {
                ReminderFragment reminderFragment = (ReminderFragment) adapter.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(reminderFragment.getContext());
                builder.setMessage(reminderFragment.getString(2131952043));
                // Cancel passes no listener, so the dialog closes and the reminder stays.
                builder.setNegativeButton(reminderFragment.getString(android.R.string.cancel), null);
                // Kind 1 is not 0, so OK runs the dialog listener's delete branch for this
                // reminder.
                ReminderDialogListener deleteListener = new ReminderDialogListener(reminderFragment, reminder, 1);
                builder.setPositiveButton(reminderFragment.getString(android.R.string.ok), deleteListener);
                builder.show();
                break;
            }
        }
    }
}
