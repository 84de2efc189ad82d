package com.opera.android.utilities;

/**
 * The scheduler of the UI thread.
 */
public final class UiThread {
    public static final Scheduler SCHEDULER = new MainThread.HandlerScheduler();

    private UiThread() {}
}
