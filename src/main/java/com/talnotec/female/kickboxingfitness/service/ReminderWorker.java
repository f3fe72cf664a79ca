/*
 * Switches one reminder off by reading the REMINDER_ID entry from the work input and writing
 * status 0 to that reminder row through DatabaseHelper.updateReminderStatus.
 */
package com.talnotec.female.kickboxingfitness.service;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result.Success;
import androidx.work.ListenableWorker.Result;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

public class ReminderWorker
extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        Data inputData = this.getInputData();
        Object defaultId = 0;
        // The raw map is read so that a missing key, or a value of another type such as a Long,
        // falls back to defaultId instead of throwing.
        Object value = inputData.getKeyValueMap().get("REMINDER_ID");
        // With the fallback id 0 the update matches no row, since AUTOINCREMENT ids start at 1, so
        // the worker still reports success without changing anything.
        DatabaseHelper.getInstance(this.getApplicationContext()).updateReminderStatus(((Number)(value instanceof Integer ? value : defaultId)).intValue(), 0);
        return new Success();
    }
}
