/*
 * Static entry points called from native code to schedule or cancel background tasks. Both fetch
 * the scheduler from ServiceLocator2, cast it to TaskSchedulerImpl and pass it the application
 * context held in AppContextHolder.
 */
package org.chromium.components.background_task_scheduler.internal;

import android.content.Context;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.components.background_task_scheduler.TaskInfo;

import unnamed.AppContextHolder;
import unnamed.ServiceLocator2;
import unnamed.TaskScheduler;
import unnamed.TaskSchedulerImpl;

public class NativeTaskScheduler {
    @CalledByNative
    public static boolean schedule(TaskInfo taskInfo) {
        TaskScheduler instance = ServiceLocator2.getInstance();
        Context appContext = AppContextHolder.context;
        // Returns whatever the scheduler reports for this request.
        return ((TaskSchedulerImpl) instance).schedule(appContext, taskInfo);
    }

    @CalledByNative
    public static void cancel(int i) {
        TaskScheduler instance = ServiceLocator2.getInstance();
        Context appContext = AppContextHolder.context;
        ((TaskSchedulerImpl) instance).cancel(appContext, i);
    }
}
