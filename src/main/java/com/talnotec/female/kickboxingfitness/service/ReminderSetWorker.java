/*
 * Re-arms every reminder that is switched on. It reads all reminder rows through the shared
 * DatabaseHelper and hands each one whose count field is 1 to AlarmReceiver.scheduleAlarm,
 * skipping the rest. Success is returned once the loop ends; there is no failure result.
 */
package com.talnotec.female.kickboxingfitness.service;

import androidx.work.ListenableWorker.Result.Success;
import androidx.work.ListenableWorker.Result;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.receiver.AlarmReceiver;

import java.util.ArrayList;

public class ReminderSetWorker
extends Worker {
    public ReminderSetWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        DatabaseHelper reminderDatabase = DatabaseHelper.getInstance(this.getApplicationContext());
        for (ProgressStats reminder : (ArrayList<ProgressStats>) reminderDatabase.getAllReminders()) {
            // count holds the reminder's status column, where 1 means on, so a row with 0 or any
            // other value gets no alarm.
            if (reminder.count != 1) continue;
            AlarmReceiver.scheduleAlarm(this.getApplicationContext(), reminder);
        }
        return new Success();
    }
}
