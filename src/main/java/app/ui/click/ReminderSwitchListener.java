/*
 * Reacts to a reminder row's switch. Turning it on schedules the alarm and stores status 1 for the
 * reminder's id; turning it off cancels the alarm and stores 0. DietAdapter removes this listener
 * before it sets the switch during a bind, so binding does not reach it.
 */
package app.ui.click;

import android.widget.CompoundButton;

import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DietAdapter adapter;
    public final ProgressStats reminder;

    public ReminderSwitchListener(DietAdapter adapter, ProgressStats reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The adapter must be in reminder mode, since owner is cast to ReminderFragment.
        ReminderFragment reminderFragment = (ReminderFragment) adapter.owner;
        if(checked) {
            AlarmReceiver.scheduleAlarm(reminderFragment.context, reminder);

            reminderFragment.database.updateReminderStatus(reminder.value, 1);
        } else {
            AlarmReceiver.cancelAlarm(reminderFragment.context, reminder);

            reminderFragment.database.updateReminderStatus(reminder.value, 0);
        }
    }
}
