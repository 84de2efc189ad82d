/*
 * Runs scheduled background tasks for a task service base class. onRunTask reads the task ID from
 * the tag and looks up a component for it. It drops tasks that have no component or whose schedule
 * has expired; otherwise it starts the task through StartTaskRunnable posted with ThreadUtils.e.
 * The calling thread then blocks on a TaskWaitState latch until TaskFinishedCallback reports a
 * result or the timeout passes. On timeout, StopTaskRunnable decides the return value. Every drop
 * path returns 2.
 */
package org.chromium.components.background_task_scheduler.internal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LoggingProperties;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.ThreadUtils;

import unnamed.AdShowGate;
import unnamed.AppContextHolder;
import unnamed.BarcodeWriterBase;
import unnamed.GcmTaskParams;
import unnamed.GcmTaskServiceBase;
import unnamed.HistogramRecorder;
import unnamed.MultiFunctionDelegate;
import unnamed.ServiceLocator2;
import unnamed.InterstitialAdBuilder;
import unnamed.TaskScheduler;
import unnamed.TaskSchedulerImpl;

public class BackgroundTaskGcmTaskService extends GcmTaskServiceBase {
    /**
     * Built with 20. In this class it is only touched by isScheduleExpired.
     */
    public final MultiFunctionDelegate retryTimer = new MultiFunctionDelegate(20);

    @Override
    public final void onInitializeTasks() {
        return;
    }

    @Override
    public final int onRunTask(GcmTaskParams params) {
        int taskId;
        InterstitialAdBuilder fromTag;
        // The labelled block lets a tag that fails to parse leave fromTag null without a separate
        // flag.
        parseTag: {
            try {
                taskId = Integer.parseInt(params.tag);
            } catch (NumberFormatException e) {
                String message = "Cound not parse task ID from task tag: " + params.tag;
                LoggingProperties.DisableLogging();
                fromTag = null;
                break parseTag;
            }
            // Extras that belong to the task are nested inside the params extras under
            // "_background_task_extras".
            InterstitialAdBuilder.Builder builder = new InterstitialAdBuilder.Builder(taskId);
            builder.extras = params.extras.getBundle("_background_task_extras");
            fromTag = new InterstitialAdBuilder(builder);
        }

        // A tag that isn't an integer, such as "abc", ends here.
        if (fromTag == null) {
            return 2;
        }
        AdShowGate createComponent = ServiceLocator2.createComponent(fromTag.taskId);
        taskId = fromTag.taskId;
        TaskScheduler instance;
        Context appContext;
        // When no component exists for this ID, the task is cancelled through the scheduler before
        // returning.
        if (createComponent == null) {
            instance = ServiceLocator2.getInstance();
            appContext = AppContextHolder.context;
            ((TaskSchedulerImpl) instance).cancel(appContext, taskId);
            return 2;
        } else if (isScheduleExpired(params)) {
            HistogramRecorder.getInstance().getClass();
            HistogramRecorder.recordEnumeratedHistogram(BarcodeWriterBase.codeToIndex(taskId), "Android.BackgroundTaskScheduler.TaskExpired");
            return 2;
        } else {
            TaskWaitState taskWaitState = new TaskWaitState();
            AtomicBoolean atomicBoolean = new AtomicBoolean();
            ThreadUtils.e(new StartTaskRunnable(fromTag, atomicBoolean, createComponent, taskWaitState));
            // false means tryShow did not start the task, so there is nothing to wait for.
            if (!atomicBoolean.get()) {
                return 0;
            }
            try {
                // Waits up to timeoutSeconds (179) for the callback to count the latch down. await
                // returns false on timeout, which sets timedOut. An interrupt leaves timedOut
                // false.
                taskWaitState.timedOut = !taskWaitState.latch.await(taskWaitState.timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e2) {
            }
            // result holds the needsReschedule flag passed to the callback.
            if (taskWaitState.result) {
                return 1;
            }
            if (!taskWaitState.timedOut) {
                return 0;
            }
            // Reached only after a timeout. A fresh flag receives StopTaskRunnable's canShow
            // answer, which picks 1 or 0.
            atomicBoolean = new AtomicBoolean();
            ThreadUtils.e(new StopTaskRunnable(fromTag, atomicBoolean, createComponent));
            return atomicBoolean.get() ? 1 : 0;
        }
    }

    /**
     * Worked example for a periodic task: schedule time 0 and interval 1000 ms with no stored flex
     * gives flex 100. At time 1500, 1500 % 1000 = 500, which is below 900, and 100 < 1000, so the
     * task is expired. At time 1950, 950 is not below 900, so it is not.
     */
    private boolean isScheduleExpired(GcmTaskParams params) {
        this.retryTimer.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        Bundle bundle = params.extras;
        // Without a stored schedule time, a task is never treated as expired.
        if (bundle == null || !bundle.containsKey("_background_task_schedule_time")) {
            return false;
        }
        long scheduleTime = bundle.getLong("_background_task_schedule_time");
        if (bundle.containsKey("_background_task_end_time")) {
            // For a one-off task, the end time is stored as an offset from the schedule time. With
            // schedule time 5000 and end time 2000, the task is expired from 7000 ms on.
            return currentTimeMillis >= bundle.getLong("_background_task_end_time") + scheduleTime;
        } else {
            long interval = bundle.getLong("_background_task_interval_time");
            // When no flex is stored, the default is about 10% of the interval.
            long flex = bundle.getLong("_background_task_flex_time", (long) (((double) interval) * 0.10000000149011612));
            // Expired when the current time within the period lies before the flex window.
            return (currentTimeMillis - scheduleTime) % interval < interval - flex && flex < interval;
        }
    }

    /**
     * Shared by onRunTask and TaskFinishedCallback. The latch is counted down once when a result
     * arrives, result carries needsReschedule, and timedOut is set by the waiting thread.
     */
    public static final class TaskWaitState {
        public final CountDownLatch latch = new CountDownLatch(1);
        public boolean result;
        public final long timeoutSeconds = Math.min(179L, 179L);
        public boolean timedOut;
    }

    /**
     * Hands the task's reschedule answer back to the onRunTask call that is blocked waiting for
     * it.
     */
    public static final class TaskFinishedCallback implements AdShowGate.ResultCallback {
        public final TaskWaitState waitState;

        public TaskFinishedCallback(TaskWaitState state) {
            this.waitState = state;
        }

        @Override
        public final void onResult(boolean needsReschedule) {
            ThreadUtils.e(new Runnable() {
                @Override
                public final void run() {
                    TaskWaitState state = TaskFinishedCallback.this.waitState;
                    // result is written before countDown, so the thread returning from await sees
                    // the new value.
                    state.result = needsReschedule;
                    state.latch.countDown();
                }
            });
        }
    }
}
