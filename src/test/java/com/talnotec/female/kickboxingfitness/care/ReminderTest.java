/*
 * Tests reminders from the settings screen to AlarmManager: adding, editing, switching off and
 * deleting a row with its alarm; an alarm posting its notification and arming again; a reboot
 * arming rows; and first setup. Rows are ProgressStats in DatabaseHelper, where name holds the
 * "HH:mm" time, total a weekday bitmask with Sunday as bit 0, count 1 for on and 0 for off, and
 * value the id from insertReminder. Alarms are matched by the REMINDER_ID extra of their
 * PendingIntent, read from the shadow AlarmManager of alarmContext, which each test points at the
 * context that armed them.
 */
package com.talnotec.female.kickboxingfitness.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment;
import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class ReminderTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // What the manifest's startup provider does on a device (Robolectric does not run it).
    @Before
    public void startWorkManager() {
        // A default configuration, so unlike the voice pack test, work runs on WorkManager's own
        // threads; waitFor exists for that.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // Reset before every test, because a static field from an earlier test would still point
        // at that test's activity.
        alarmContext = app();
    }

    @After
    public void stopWorkManager() {
        // Cleared so the next test's @Before installs a fresh instance bound to its own
        // application.
        WorkManagerImpl.setDelegate(null);
    }

    static DatabaseHelper db() {
        return DatabaseHelper.getInstance(app());
    }

    // Robolectric keeps the alarms of each context's AlarmManager apart: the app's, unless a
    // screen armed them.
    static Context alarmContext;

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) alarmContext.getSystemService(AlarmManager.class));
    }

    // The armed alarms of one reminder row.
    static List<ShadowAlarmManager.ScheduledAlarm> alarmsOf(int id) {
        List<ShadowAlarmManager.ScheduledAlarm> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // The PendingIntent's saved intent carries the row id. Alarms without the extra read
            // as -1.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("REMINDER_ID", -1) == id) {
                found.add(alarm);
            }
        }
        return found;
    }

    /**
     * Inserts the row and keeps the returned id in value, which is how stored and alarmsOf find it
     * later.
     */
    static ProgressStats row(String time, int days, int on) {
        ProgressStats reminder = new ProgressStats();
        reminder.name = time;
        reminder.total = days;
        reminder.count = on;
        reminder.value = db().insertReminder(reminder);
        return reminder;
    }

    /**
     * Returns null once the row has been deleted.
     */
    static ProgressStats stored(int id) {
        for (ProgressStats reminder : db().getAllReminders()) {
            if (reminder.value == id) {
                return reminder;
            }
        }
        return null;
    }

    // Background work (WorkManager) runs on its own threads.
    static void waitFor(BooleanSupplier done) {
        // Up to 100 settles of about 300 ms each, roughly 30 seconds. If the condition never
        // holds, assertTrue fails with no message.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Care.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void setTime(int hour, int minute) {
        // The screen must have shown a TimePickerDialog last, or this cast throws.
        TimePickerDialog time = (TimePickerDialog) Care.dialog();
        time.updateTime(hour, minute);
        Care.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void confirm() {
        Care.click(((AlertDialog) Care.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static View lastRow(ReminderFragment reminders, int id) {
        RecyclerView list = reminders.mReminderRc;
        // The last adapter position is the newest row. findViewHolderForAdapterPosition returns
        // null for a row that is not bound, so that row must be laid out.
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(id);
    }

    @Test
    public void aReminderIsAddedEditedSwitchedAndDeletedWithItsAlarm() {
        FitnessActivity main = Care.open(FitnessActivity.class);
        SettingFragment settings = (SettingFragment) Care.tab(main, R.id.navigation_settings);
        settings.findPreference("REMINDER").performClick();
        Care.settle();
        ReminderFragment reminders = (ReminderFragment) Care.current(main);
        // From here on, alarms are read from the activity's AlarmManager, the one the reminder
        // screen arms.
        alarmContext = main;

        // Add: 07:15 on weekdays (Sunday and Saturday ticked off).
        Care.click(main.findViewById(R.id.fb_add_reminder));
        setTime(7, 15);
        ListView days = ((AlertDialog) Care.dialog()).getListView();
        // List positions map to weekday bits, so clicking 0 and 6 clears Sunday (1) and Saturday
        // (64): 127 − 1 − 64 = 62 = 0b0111110.
        days.performItemClick(null, 0, 0);
        days.performItemClick(null, 6, 0);
        confirm();
        List<ProgressStats> all = db().getAllReminders();
        ProgressStats added = all.get(all.size() - 1);
        assertEquals("07:15", added.name);
        assertEquals(0b0111110, added.total);
        assertEquals(1, added.count);
        // Each picked day name is followed by ", ", the last one included.
        assertEquals("Mon, Tue, Wed, Thu, Fri, ", ((TextView) lastRow(reminders, R.id.days_text)).getText().toString());
        Calendar ring = Calendar.getInstance();
        ring.setTimeInMillis(alarmsOf(added.value).get(0).getTriggerAtMs());
        assertEquals(7, ring.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, ring.get(Calendar.MINUTE));
        // The first trigger is the next weekday occurrence of 07:15, never on a weekend day.
        assertTrue(ring.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && ring.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);

        // Edit the time: the row and its one alarm follow.
        Care.click(lastRow(reminders, R.id.edit_button));
        setTime(21, 30);
        confirm();
        assertEquals("21:30", stored(added.value).name);
        // Still exactly one alarm after the edit, so the old alarm was replaced rather than joined
        // by a new one.
        assertEquals(1, alarmsOf(added.value).size());
        ring.setTimeInMillis(alarmsOf(added.value).get(0).getTriggerAtMs());
        assertEquals(21, ring.get(Calendar.HOUR_OF_DAY));

        // Switch off, then delete.
        Care.click(lastRow(reminders, R.id.switch_view_038f));
        // Switching off clears count to 0 in the database and cancels the row's alarm.
        assertEquals(0, stored(added.value).count);
        assertEquals(0, alarmsOf(added.value).size());
        Care.click(lastRow(reminders, R.id.delete_button));
        confirm();
        assertNull(stored(added.value));
        // The adapter count is compared with the list read right after the add, so one row fewer
        // means only this row went.
        assertEquals(all.size() - 1, reminders.adapter.getItemCount());
    }

    @Test
    public void theAlarmPostsTheNotificationThatOpensTheAppAndArmsTheNextDayAndAOneTimeReminderGoesOff() {
        // 1 << (Calendar.MONDAY − 1) = 1 << 1 = 2, so only Monday's bit is set.
        ProgressStats monday = row("07:15", 1 << (Calendar.MONDAY - 1), 1);
        AlarmReceiver.scheduleAlarm(app(), monday);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmsOf(monday.value).get(0);
        // fireAlarm delivers the PendingIntent to AlarmReceiver, and the settle lets it post the
        // notification and arm again.
        alarms().fireAlarm(alarm);
        Care.settle();

        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Time to Workout!", shadowOf(posted.get(0)).getContentTitle().toString());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(FitnessActivity.class.getName(), open.getComponent().getClassName());
        // Armed again: at the time it rang, the next one is a week later.
        assertEquals(1, alarmsOf(monday.value).size());
        // From the time it rang, nextTime must land 604,800,000 ms (seven days) later, allowing an
        // hour either way.
        assertEquals(7L * 24 * 60 * 60 * 1000, AlarmReceiver.nextTime(monday, alarm.getTriggerAtMs()) - alarm.getTriggerAtMs(), 60 * 60 * 1000);

        // A total of 0 has no weekday bits, making it a one-time reminder. After ringing, its row
        // is switched off asynchronously and no alarm is left.
        ProgressStats once = row("06:00", 0, 1);
        AlarmReceiver.scheduleAlarm(app(), once);
        alarms().fireAlarm(alarmsOf(once.value).get(0));
        waitFor(() -> stored(once.value).count == 0);
        assertEquals(0, alarmsOf(once.value).size());
    }

    @Test
    public void aRebootArmsEveryReminderThatIsOn() {
        ProgressStats on = row("18:00", 127, 1);
        ProgressStats off = row("19:00", 127, 0);
        // The boot broadcast goes straight to AlarmReceiver through setClass. Arming happens
        // asynchronously, so waitFor polls for the one alarm of the row that is on.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app(), AlarmReceiver.class));
        waitFor(() -> alarmsOf(on.value).size() == 1);
        assertEquals(0, alarmsOf(off.value).size());
    }

    @Test
    public void theFirstSetupArmsItsReminder() {
        UserFirstSetupActivity setup = Care.open(UserFirstSetupActivity.class);
        alarmContext = setup;
        // Five Next clicks step through the setup pages. Idling the looper for a second after each
        // one lets the page scroll finish before the next click.
        for (int page = 1; page <= 5; page++) {
            Care.click(setup.findViewById(R.id.btn_next));
            // The page scroll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        List<ProgressStats> all = db().getAllReminders();
        ProgressStats first = all.get(all.size() - 1);
        // The reminder that setup stores covers all seven days: bits 0 to 6, which make 127.
        assertEquals(127, first.total);
        assertEquals(1, alarmsOf(first.value).size());
    }
}
