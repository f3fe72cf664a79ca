/*
 * Applies a reminder dialog's OK to storage, alarms and the shown list. Kind 0 saves the reminder,
 * schedules its alarm and notifies the fragment. Any other kind cancels the alarm and deletes the
 * database row. Both then reload all reminders into the adapter's existing list and redraw it.
 */
package app.ui.click;

import android.content.DialogInterface;

import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;


import java.util.ArrayList;

public final class ReminderDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReminderFragment fragment;
    public final ProgressStats reminder;

    public ReminderDialogListener(ReminderFragment fragment, ProgressStats reminder, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                fragment.getClass();
                try {
                    // selectedDays becomes the day bitmask that DietAdapter decodes, bit 0 through
                    // bit 6.
                    reminder.total = fragment.selectedDays;
                    // -1 marks a reminder not yet stored. The id returned by the insert is kept in
                    // value, so a later save updates that row.
                    if (reminder.value == -1) {
                        reminder.value = fragment.database.insertReminder(reminder);
                    } else {
                        fragment.database.updateReminder(reminder);
                    }

                    AlarmReceiver.scheduleAlarm(fragment.context, reminder);
                    DietAdapter adapter = fragment.adapter;
                    ArrayList<ProgressStats> reminders = fragment.database.getAllReminders();
                    ArrayList<ProgressStats> list = (ArrayList<ProgressStats>) adapter.items;
                    list.clear();
                    list.addAll(reminders);
                    adapter.notifyDataSetChanged();
                    fragment.onReminderSaved(reminder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                AlarmReceiver.cancelAlarm(fragment.context, reminder);
                // The row is matched on its id column, which holds reminder.value.
                fragment.database.database.delete("reminder", "id = " + reminder.value, null);
                DietAdapter adapter = fragment.adapter;
                ArrayList<ProgressStats> reminders = fragment.database.getAllReminders();
                ArrayList<ProgressStats> list = (ArrayList<ProgressStats>) adapter.items;
                list.clear();
                list.addAll(reminders);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
