/*
 * Schedules a single one-off background sync task, and when the platform runs a task it hands the
 * work to a posted runnable and returns at once.
 */
package com.opera.android.browser;

import com.opera.android.browser.background_sync.BackgroundSyncBackgroundTaskScheduler;

import org.chromium.base.task.PostTask;

import unnamed.BackgroundTaskTraits;
import unnamed.BaseBackgroundService;
import unnamed.GcmTaskParams;
import unnamed.TaskRunnable14;

@Deprecated
public class OperaBackgroundService extends BaseBackgroundService {
    public static final int TASK_ID = 0;

    @Override
    public final void scheduleBackgroundSync() {
        BackgroundSyncBackgroundTaskScheduler.getInstance()
                // schedule six minutes later
                .scheduleOneOffTask(TASK_ID, 360000L);
    }

    @Override
    public final int runTask(GcmTaskParams taskInfo) {
        // The work is posted with the default traits instead of being run here, so runTask returns
        // 0 before the posted task has done anything.
        PostTask.c(BackgroundTaskTraits.DEFAULT_TRAITS,
                new TaskRunnable14(this, 12, taskInfo));
        return TASK_ID;
    }
}
