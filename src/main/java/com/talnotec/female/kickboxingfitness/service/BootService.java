/*
 * Runs as a foreground IntentService that, when started, reads all stored reminders from
 * workout.db and schedules an alarm through AlarmReceiver for each reminder whose count is 1.
 * onCreate sets up a notification channel on Android O and newer, then posts an ongoing
 * notification with startForeground before any intent is handled. onHandleIntent then does the
 * database work on the IntentService worker thread.
 */
package com.talnotec.female.kickboxingfitness.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talnotec.female.kickboxingfitness.MainActivity;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;

import java.util.List;

import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;

public class BootService extends IntentService {

    /**
     * Assigned in onHandleIntent, so it stays null until the first intent is handled.
     */
    public DatabaseHelper database;

    public BootService(){
        super("BootService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "com.talnotec.female.kickboxingfitness.service";
            String channelName = "Reminder Info";
            // The channel id must match the one passed to the builder below, or the notification
            // has no channel on O and newer.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Opens the main screen when the notification is tapped
        Intent onNotificationClick = new Intent(this.getBaseContext(), MainActivity.class);


        onNotificationClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 1, onNotificationClick, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.talnotec.female.kickboxingfitness.service");
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_workout);
        builder.setContentTitle("Time to Workout!");
        builder.setPriority(1);
        builder.setCategory("service");
        builder.setContentIntent(contentIntent);
        builder.setDefaults(1);
        builder.setAutoCancel(true);

        Notification notification = builder.build();

        // This is called on every Android version here, so the service is already in the
        // foreground before onHandleIntent runs.
        startForeground(2, notification);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d("HAHA","restart alarm");

        database = DatabaseHelper.getInstance(getBaseContext(), "workout.db");

        List<ProgressStats> reminders = database.getAllReminders();

        for (ProgressStats alarm : reminders){
            // Only reminders with count 1 get an alarm, and any other value is skipped.
            if (alarm.count == 1){
                AlarmReceiver.scheduleAlarm(getBaseContext(),alarm);
            }
        }

        // Asks the system to stop this service once every matching alarm has been scheduled.
        stopService(new Intent(BootService.this, BootService.class));
    }
}
