/*
 * A job that pings OspSync with logging, cancels jobs 1010 and 1011, and returns false because its
 * work is done within onStartJob.
 */
package com.opera.android.analytics;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;

import unnamed.OspSync;

public class OspAccountService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters params) {
        OspSync.ping(getApplicationContext(), true);

        JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(1010);
        jobScheduler.cancel(1011);

        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
