/*
 * Handles a task that did not finish before onRunTask's timeout. It records a TaskStopped
 * histogram sample for the task ID and stores the answer of the component's canShow in the stopped
 * flag. onRunTask turns that flag into its return value: 1 when true, 0 when false.
 */
package org.chromium.components.background_task_scheduler.internal;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdShowGate;
import unnamed.AppContextHolder;
import unnamed.BarcodeWriterBase;
import unnamed.HistogramRecorder;
import unnamed.InterstitialAdBuilder;

public final class StopTaskRunnable implements Runnable {
    public final InterstitialAdBuilder taskConfig;
    /**
     * Read by onRunTask right after this runnable is posted.
     */
    public final AtomicBoolean stopped;
    public final AdShowGate adShowGate;

    public StopTaskRunnable(InterstitialAdBuilder taskConfig, AtomicBoolean stopped, AdShowGate adShowGate) {
        this.taskConfig = taskConfig;
        this.stopped = stopped;
        this.adShowGate = adShowGate;
    }

    @Override
    public final void run() {
        HistogramRecorder instance = HistogramRecorder.getInstance();

        InterstitialAdBuilder config = this.taskConfig;

        int configDataId = config.taskId;
        instance.getClass();

        HistogramRecorder.recordEnumeratedHistogram(
                BarcodeWriterBase.codeToIndex(configDataId), "Android.BackgroundTaskScheduler.TaskStopped");

        Context appContext = AppContextHolder.context;
        // Gets the same application context and task config that StartTaskRunnable passed to
        // tryShow.
        boolean canShow = this.adShowGate.canShow(appContext, config);
        stopped.set(canShow);
    }
}
