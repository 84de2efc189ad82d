/*
 * Resumes interrupted downloads from a scheduled job once a network is available.
 * scheduleResume(true) registers job 1002, which requires any network. When the job runs,
 * onStartJob repeats DownloadBroadcastReceiver's check of the need-resume flag and the active
 * connection, and starts DownloadService if both pass. All work happens inside onStartJob.
 */
package com.opera.android.downloads;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


public class DownloadJobService extends JobService {
    private static final int JOB_DOWNLOAD_ID = 1002;

    public boolean onStartJob(JobParameters jobParameters) {
        boolean canResume;
        SharedPreferences sharedPreferences = getSharedPreferences("download-service", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("need-resume", false)) {
            canResume = true;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // An active network that is absent or not connected clears canResume; a null
                // ConnectivityManager leaves it true.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    canResume = false;
                }
            }
            if (canResume) {
                DownloadService.start(this, true);
            }
        }
        // false tells the system the work is already finished, so the job is released right away.
        return false;
    }

    public boolean onStopJob(JobParameters jobParameters) {
        // false asks for no retry if the system stops the job early.
        return false;
    }

    /**
     * enabled = true schedules the job to wait for any connected network. Scheduling with the
     * same id replaces an existing job. enabled = false cancels it.
     */
    public static void scheduleResume(Context context, boolean enabled) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            if (enabled) {
                ComponentName componentName = new ComponentName(context, DownloadJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(JOB_DOWNLOAD_ID, componentName);
                JobInfo build = builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build();
                jobScheduler.schedule(build);
                return;
            }
            jobScheduler.cancel(JOB_DOWNLOAD_ID);
        }
    }
}
