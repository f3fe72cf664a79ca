/*
 * Runs one of two actions chosen by the mode fixed at construction: reporting a finished job to a
 * service through a dispatcher, or appending a runnable to a queue's pending list and then asking
 * the queue to run pending work.
 */
package app.jobs;

import android.app.Service;
import android.app.job.JobParameters;
import android.util.Log;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;

public final class JobDispatchTask implements Runnable {
    // 0: report a finished upload job, otherwise queue a runnable on the task queue
    public final int mode;
    public Object target;
    public Object payload;

    /**
     * Leaves target and payload null, so the caller must assign a TaskDispatcher and JobParameters
     * before run, or the casts in case 0 fail.
     */
    public JobDispatchTask() {
        this.mode = 0;
    }

    public JobDispatchTask(TaskQueue taskQueue, Runnable task) {
        this.mode = 1;
        this.target = taskQueue;
    this.payload = task;
  }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                ((JobServiceCallback) ((Service) taskDispatcher.target)).finishJob(jobParameters);
                return;
            // Any non-zero mode lands here, not only 1.
            default:
                TaskQueue taskQueue = (TaskQueue) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Initialization and the worker-thread check happen before the pending list is
                // read or changed.
                taskQueue.ensureInitialized();
                taskQueue.getExecutor().checkOnWorkerThread();
                // The list is created lazily on the first queued task.
                if (taskQueue.pendingTasks == null) {
                    taskQueue.pendingTasks = new ArrayList<>();
                }
                taskQueue.pendingTasks.add(runnable);
                // The task is added first, so it is already in the list when runPending is called.
                taskQueue.runPending();
                return;
        }
    }
}
