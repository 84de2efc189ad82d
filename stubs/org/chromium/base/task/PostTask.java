package org.chromium.base.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the browser engine's task posting. The stand-in reads no task traits: every task
 * runs on the UI thread, in the order posted.
 */
public class PostTask {
    public static final Object a = new Object();
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /** Task executors by index; each makes task runners for the traits it is given. */
    public static final List<TaskExecutor> e = new ArrayList<>();

    static {
        for (int i = 0; i < 4; i++) {
            e.add(new TaskExecutor());
        }
    }

    /** Posts a task. */
    public static void b(Object traits, Runnable task) {
        UI.post(task);
    }

    /** Runs a task at once when already on the UI thread, else posts it. */
    public static void c(Object traits, Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            UI.post(task);
        }
    }

    /** Makes task runners. */
    public static class TaskExecutor {
        public TaskRunner b(Object traits) {
            return new TaskRunner();
        }
    }

    /** Runs posted tasks in order. */
    public static class TaskRunner {
        public void post(Runnable task) {
            UI.post(task);
        }
    }
}
