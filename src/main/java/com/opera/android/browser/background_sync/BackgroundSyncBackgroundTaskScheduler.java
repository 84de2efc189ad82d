package com.opera.android.browser.background_sync;

import android.os.Bundle;

import org.chromium.components.background_task_scheduler.TaskInfo;

import unnamed.AppContextHolder;
import unnamed.ServiceLocator2;
import unnamed.TaskSchedulerImpl;

/**
 * Schedules the wake-ups that let pages finish their background sync while the browser is not
 * shown. The task learns from its extras when it was meant to run at the soonest.
 */
public final class BackgroundSyncBackgroundTaskScheduler {
    private static BackgroundSyncBackgroundTaskScheduler instance;

    public static BackgroundSyncBackgroundTaskScheduler getInstance() {
        if (instance == null) {
            instance = new BackgroundSyncBackgroundTaskScheduler();
        }
        return instance;
    }

    /**
     * Asks for the background sync task of the type (0 one-shot, 1 periodic sync: the tasks 102 and
     * 105 that ServiceLocator2 makes) to run once, within delayMs from now.
     */
    public final boolean scheduleOneOffTask(int taskType, long delayMs) {
        int taskId = taskType == 0 ? 102 : 105;
        Bundle extras = new Bundle();
        extras.putLong("SoonestWakeupTime", System.currentTimeMillis() + delayMs);
        TaskInfo.c.a timing = new TaskInfo.c.a();
        timing.b = delayMs;
        TaskInfo.a builder = new TaskInfo.a(taskId);
        builder.b = extras;
        builder.g = new TaskInfo.c(timing);
        return ((TaskSchedulerImpl) ServiceLocator2.getInstance())
                .schedule(AppContextHolder.context, new TaskInfo(builder));
    }
}
