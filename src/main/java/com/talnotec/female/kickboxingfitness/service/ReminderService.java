/*
 * Clears the status of one reminder when started: onHandleIntent reads the reminder id from the
 * ID_ONE_TIME extra and writes status 0 for it in workout.db. onCreate creates the notification
 * channel and, only on Android O and newer, builds an ongoing notification and calls
 * startForeground before the intent is handled. On older versions the service runs without a
 * foreground notification.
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

import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

public class ReminderService extends IntentService {
    public ReminderService() {
        // This is the name given to the IntentService worker thread.
        super("reminder_change");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "com.talnotec.female.kickboxingfitness.service";
            String channelName = "Reminder Info";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);

            // Opens the main screen when the notification is tapped
            Intent onNotificationClick = new Intent(this.getBaseContext(), MainActivity.class);


            // NEW_TASK is needed to start an activity from a service context, and SINGLE_TOP
            // reuses MainActivity if it is already on top.
            onNotificationClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 1 with FLAG_IMMUTABLE keeps the wrapped intent from being changed by
            // whoever fires it.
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

            startForeground(2, notification);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // This describes what will happen when service is triggered
        if(intent != null) {
            // A missing extra yields id 0, which is still written. A null intent skips both the
            // update and the stop request.
            int reminderId = intent.getIntExtra("ID_ONE_TIME", 0);
            Log.d("HAHA", "ID = " + reminderId);
            DatabaseHelper database = DatabaseHelper.getInstance(getBaseContext(), "workout.db");
            database.updateReminderStatus(reminderId,0);
            stopService(new Intent(ReminderService.this, ReminderService.class));
        }
    }
}
