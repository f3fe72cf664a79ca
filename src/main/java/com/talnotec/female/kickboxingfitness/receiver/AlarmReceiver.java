/*
 * Arms, fires and re-arms workout reminders through AlarmManager. scheduleAlarm works out the next
 * ring with nextTime and hands AlarmManager a broadcast built by alarmIntent, carrying the
 * reminder's id, time and day mask. When it fires, onReceive rebuilds the reminder from those
 * extras, shows the notification, and either arms it again or hands a one-time reminder to
 * ReminderWorker. cancelAlarm needs the same reminder id to find the alarm it cancels.
 */
package com.talnotec.female.kickboxingfitness.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.service.ReminderSetWorker;
import com.talnotec.female.kickboxingfitness.service.ReminderWorker;

import java.util.Calendar;

/**
 * Workout reminder alarms. A reminder row (value = id, name = "HH:mm", total = day mask with bit 0
 * for Sunday to bit 6 for Saturday, count 1 = on) is armed for its next time on one of its days; a
 * mask of 0 rings once. When the alarm goes off the "Time to Workout!" notification opens the main
 * screen, and the reminder is armed for its next day, or, ringing once, switched off by
 * ReminderWorker. After a reboot ReminderSetWorker arms every reminder that is on.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * The notification is posted on this channel id, and from Android O on the channel is created
     * under it.
     */
    public static final String CHANNEL_ID = "com.talnotec.female.kickboxingfitness.reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The boot broadcast carries no reminder extras, so re-arming is left to
        // ReminderSetWorker, and returning here keeps a boot from showing a notification.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ReminderSetWorker.class).build());
            return;
        }
        // Only reminders that are on get an alarm, so the rebuilt reminder is marked on with count
        // 1; missing extras fall back to id 0 and mask 0.
        ProgressStats reminder = new ProgressStats();
        reminder.value = intent.getIntExtra("REMINDER_ID", 0);
        reminder.name = intent.getStringExtra("REMINDER_TIME");
        reminder.total = intent.getIntExtra("REMINDER_DAYS", 0);
        reminder.count = 1;
        showNotification(context, reminder);
        // A mask of 0 means a single ring, so instead of arming it again the worker gets the id to
        // switch the row off.
        if (reminder.total == 0) {
            Data data = new Data.Builder().putInt("REMINDER_ID", reminder.value).build();
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ReminderWorker.class).setInputData(data).build());
        } else {
            scheduleAlarm(context, reminder);
        }
    }

    public static void scheduleAlarm(Context context, ProgressStats reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device, and setAndAllowWhileIdle lets
        // the alarm fire while the device idles in Doze. Each alarm rings once, which is why
        // onReceive arms the next one.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime(reminder, System.currentTimeMillis()), alarmIntent(context, reminder));
    }

    public static void cancelAlarm(Context context, ProgressStats reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager matches the PendingIntent by request code and intent target, not by extras,
        // so only the reminder's value has to match the armed one.
        alarmManager.cancel(alarmIntent(context, reminder));
    }

    /**
     * The first time after now at the reminder's hour and minute on one of its days (any day for
     * a mask of 0).
     */
    public static long nextTime(ProgressStats reminder, long now) {
        // name must hold "HH:mm"; any other form makes the split index or parseInt throw.
        String[] time = reminder.name.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Starts from today at the set time and moves on one day at a time until the time lies
        // after now and, with a mask, that day's bit is set; Sunday is DAY_OF_WEEK 1, hence bit 0.
        // Example: 07:00 with mask 2 (Monday only) on a Sunday at 08:00 skips Sunday 07:00, which
        // has passed, and returns Monday 07:00, whose bit 1 is set.
        while (calendar.getTimeInMillis() <= now
                || (reminder.total != 0 && (reminder.total >> (calendar.get(Calendar.DAY_OF_WEEK) - 1) & 1) == 0)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    // One alarm per reminder row: the row id is the request code, so a new time replaces the old.
    static PendingIntent alarmIntent(Context context, ProgressStats reminder) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("REMINDER_ID", reminder.value);
        intent.putExtra("REMINDER_TIME", reminder.name);
        intent.putExtra("REMINDER_DAYS", reminder.total);
        // FLAG_UPDATE_CURRENT swaps in the new extras when an intent for this id already exists; a
        // mutability flag is required for PendingIntents from Android 12 on.
        return PendingIntent.getBroadcast(context, reminder.value, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static void showNotification(Context context, ProgressStats reminder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset the user's settings for it, so
            // this runs on every ring.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, FitnessActivity.class);
        // Starts the main screen in a new task when needed, and clears the activities above it if
        // it is already running.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, reminder.value, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_workout)
                .setContentTitle("Time to Workout!")
                .setContentText(reminder.name)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The reminder id is also the notification id, so a new ring of the same reminder replaces
        // its earlier notification, while different reminders stack.
        notificationManager.notify(reminder.value, builder.build());
    }
}
