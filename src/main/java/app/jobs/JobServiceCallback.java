/*
 * Declares one callback, finishJob, through which a job's completion is reported along with its
 * JobParameters.
 */
package app.jobs;

import android.app.job.JobParameters;

/**
 * A job service that is told when the work of one of its jobs is done.
 */
public interface JobServiceCallback {
    void finishJob(JobParameters params);
}
