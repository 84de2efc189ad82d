/*
 * Starts one background task for BackgroundTaskGcmTaskService. It records a TaskStarted histogram
 * sample for the task ID, then calls tryShow on the task's component with a TaskFinishedCallback
 * bound to the shared TaskWaitState. Whether the start succeeded is written to the started flag,
 * which onRunTask reads to decide whether to wait on the latch.
 */
package org.chromium.components.background_task_scheduler.internal;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdShowGate;
import unnamed.AppContextHolder;
import unnamed.BarcodeWriterBase;
import unnamed.HistogramRecorder;
import unnamed.InterstitialAdBuilder;

public final class StartTaskRunnable implements Runnable {
    public final AdShowGate adShowGate;
    public final InterstitialAdBuilder taskConfig;
    /**
     * Set once in run. false makes onRunTask return 0 without waiting.
     */
    public final AtomicBoolean started;
    public final BackgroundTaskGcmTaskService.TaskWaitState waitState;

    public StartTaskRunnable(InterstitialAdBuilder taskConfig, AtomicBoolean atomicBoolean, AdShowGate adShowGate, BackgroundTaskGcmTaskService.TaskWaitState taskWaitState) {
        this.taskConfig = taskConfig;
        this.started = atomicBoolean;
        this.adShowGate = adShowGate;
        this.waitState = taskWaitState;
    }

    @Override
    public final void run() {
        HistogramRecorder instance = HistogramRecorder.getInstance();
        InterstitialAdBuilder config = this.taskConfig;
        int taskId = config.taskId;
        instance.getClass();
        // The task ID is turned into a histogram index by BarcodeWriterBase.codeToIndex before it
        // is recorded.
        HistogramRecorder.recordEnumeratedHistogram(BarcodeWriterBase.codeToIndex(taskId), "Android.BackgroundTaskScheduler.TaskStarted");
        Context context = AppContextHolder.context;
        // This callback later fills waitState.result and releases the latch that onRunTask is
        // waiting on.
        BackgroundTaskGcmTaskService.TaskFinishedCallback callback = new BackgroundTaskGcmTaskService.TaskFinishedCallback(this.waitState);
        boolean shown = this.adShowGate.tryShow(context, config, callback);
        this.started.set(shown);
    }
}
