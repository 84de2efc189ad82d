package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** Stands in for the browser engine's UI thread helpers. */
public class ThreadUtils {
    public static final Object a = new Object();
    private static Handler uiHandler;

    public static Handler a() {
        synchronized (a) {
            if (uiHandler == null) {
                uiHandler = new Handler(Looper.getMainLooper());
            }
            return uiHandler;
        }
    }

    /** Posts to the UI thread. */
    public static void c(Runnable task) {
        a().post(task);
    }

    /** Runs on the UI thread: at once when already on it, else posted. */
    public static void d(Runnable task) {
        if (f()) {
            task.run();
        } else {
            a().post(task);
        }
    }

    /** Runs on the UI thread and waits until it has run. */
    public static void e(Runnable task) {
        if (f()) {
            task.run();
            return;
        }
        FutureTask<Void> future = new FutureTask<>(task, null);
        a().post(future);
        try {
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("Exception occurred while waiting for runnable", e);
        }
    }

    public static boolean f() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
