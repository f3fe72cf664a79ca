/*
 * Starts the boot and reminder services directly with Robolectric and checks what they do to the
 * stored reminders and scheduled alarms. It also checks that the foreground notification each
 * service posts opens the main screen with its plan list. reminder() inserts a row through
 * Old.db() and keeps the returned id in value, which later ties alarms and extras to that row.
 * Each test turns off MainActivity's first-launch flag first, so building the main screen from the
 * notification skips that path.
 */
package com.talnotec.female.kickboxingfitness.oldmain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.MainActivity;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.service.BootService;
import com.talnotec.female.kickboxingfitness.service.ReminderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class ServicesTest {
    @Before
    public void noUpdateCheck() {
        // The flag is static and carries over between tests in the same process, so it is set
        // before each one.
        MainActivity.firstLaunch = false;
    }

    /**
     * name holds the time text, total and count carry the given days and on values, and value
     * receives the id that insertReminder returns.
     */
    static ProgressStats reminder(String time, int days, int on) {
        ProgressStats reminder = new ProgressStats();
        reminder.name = time;
        reminder.total = days;
        reminder.count = on;
        reminder.value = Old.db().insertReminder(reminder);
        return reminder;
    }

    // The notification opens the drawer main screen with its plan list.
    static void opensMainScreen(Notification notification) {
        assertEquals("Time to Workout!", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Building the activity from the saved intent proves the pending intent leads to a working
        // main screen with seven plans, not only that it names MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Old.settle();
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.rc_plan)).getAdapter().getItemCount());
    }

    @Test
    public void bootServiceReArmsTheRemindersThatAreOn() {
        ProgressStats on = reminder("07:30", 127, 1);
        reminder("08:00", 127, 0);
        Intent start = new Intent(Old.app(), BootService.class);
        BootService service = Robolectric.buildService(BootService.class, start).create().startCommand(0, 1).get();
        ShadowAlarmManager alarmManager = shadowOf(service.getBaseContext().getSystemService(AlarmManager.class));
        // The alarms are scheduled after startCommand returns, so the test polls until one
        // appears.
        Old.waitFor(() -> !alarmManager.getScheduledAlarms().isEmpty());

        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmManager.getScheduledAlarms();
        // Only the reminder with count 1 is re-armed. Its REMINDER_ID extra must equal the id
        // returned at insert, and -1 is the default when the extra is missing.
        assertEquals(1, alarms.size());
        assertEquals(on.value, shadowOf(alarms.get(0).operation).getSavedIntent().getIntExtra("REMINDER_ID", -1));
        opensMainScreen(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void reminderServiceTurnsTheOneTimeReminderOff() {
        ProgressStats once = reminder("09:00", 0, 1);
        ProgressStats daily = reminder("10:00", 127, 1);
        // ID_ONE_TIME names the row the service is expected to switch off.
        Intent start = new Intent(Old.app(), ReminderService.class).putExtra("ID_ONE_TIME", once.value);
        ReminderService service = Robolectric.buildService(ReminderService.class, start).create().startCommand(0, 1).get();
        // The test relies on getAllReminders listing rows in insertion order. Index 0 is therefore
        // the one-time reminder and index 1 the daily one, which must keep count 1.
        Old.waitFor(() -> Old.db().getAllReminders().get(0).count == 0);

        List<ProgressStats> stored = Old.db().getAllReminders();
        assertEquals(0, stored.get(0).count);
        assertEquals(daily.value, stored.get(1).value);
        assertEquals(1, stored.get(1).count);
        opensMainScreen(shadowOf(service).getLastForegroundNotification());
    }
}
