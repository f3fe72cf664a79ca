package app.ui.click;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;

import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import java.util.ArrayList;

/**
 * Handles the positive button of a reminder dialog. Kind 0 saves the reminder being edited; any
 * other kind deletes it.
 */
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
                ProgressStats progressStats = reminder;
                ReminderFragment rf = fragment;
                rf.getClass();
                try {
                    progressStats.total = rf.selectedDays;
                    // A value of -1 marks a reminder with no stored row. The insert's result is
                    // written back, so a second save of the same object goes through
                    // updateReminder.
                    if (progressStats.value == -1) {
                        progressStats.value = rf.database.insertReminder(progressStats);
                    } else {
                        rf.database.updateReminder(progressStats);
                    }

                    // Scheduled only after the row is written, so the alarm sees the value just
                    // assigned.
                    AlarmReceiver.scheduleAlarm(rf.context, progressStats);
                    DietAdapter adapter = rf.adapter;
                    // The list is reloaded from the database rather than patched, so rows appear
                    // in the order getAllReminders returns.
                    ArrayList<ProgressStats> reminders = rf.database.getAllReminders();
                    ArrayList<ProgressStats> list = (ArrayList<ProgressStats>) adapter.items;
                    list.clear();
                    list.addAll(reminders);
                    adapter.notifyDataSetChanged();
                    rf.onReminderSaved(progressStats);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                ReminderFragment rf = fragment;
                Context context = rf.context;
                ProgressStats obj = reminder;
                AlarmReceiver.cancelAlarm(context, obj);
                DatabaseHelper reminderDatabase = rf.database;
                ((SQLiteDatabase) reminderDatabase.database).delete("reminder", "id = " + obj.value, null);
                DietAdapter adapter = rf.adapter;
                ArrayList<ProgressStats> reminders = rf.database.getAllReminders();
                ArrayList<ProgressStats> list = (ArrayList<ProgressStats>) adapter.items;
                list.clear();
                list.addAll(reminders);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
