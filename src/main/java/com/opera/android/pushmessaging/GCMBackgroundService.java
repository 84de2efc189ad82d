/*
 * An IntentService worker that parses a push message from the intent extras and hands its
 * processing, wrapped in a FutureTask, to PostTask with UI_THREAD traits. It then blocks the
 * service's background thread until that task finishes, so the next intent is not handled before
 * the current message is done.
 */
package com.opera.android.pushmessaging;

import android.app.IntentService;
import android.content.Intent;

import java.util.concurrent.FutureTask;

import org.chromium.base.task.PostTask;

import unnamed.TaskRunnable3;
import unnamed.PushMessage;
import unnamed.TaskTraitsConstants;

/**
 * Parses push messages from the intent extras and processes each one on a task runner,
 * blocking until the processing has finished.
 */
public class GCMBackgroundService extends IntentService {

    public static final int STATUS_OK = 0;

    public GCMBackgroundService() {
        super("GCMBackgroundService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        final PushMessage message =
                PushMessage.parse(intent.getExtras(), new PushMessage.ParseOptions());
        // Extras that do not parse into a message are dropped with no further work.
        if (message == null) {
            return;
        }

        TaskRunnable3 runnable = new TaskRunnable3(this, 6, message);
        Object taskState = PostTask.a;
        FutureTask<Object> task = new FutureTask<>(runnable, null);
        PostTask.c(TaskTraitsConstants.UI_THREAD, task);
        try {
            // Blocks until the task completes; an interrupt or a failure inside the task is
            // rethrown as a RuntimeException.
            task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
