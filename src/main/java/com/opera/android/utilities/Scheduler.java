package com.opera.android.utilities;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on one thread or pool, now or after a delay.
 */
public interface Scheduler extends Executor {
    Handle schedule(Runnable task, long delay, TimeUnit unit);

    /**
     * A scheduled task that can still be called off.
     */
    interface Handle {
        /** False when the task had already run or was already cancelled. */
        boolean cancel(boolean mayInterruptIfRunning);

        boolean isCancelled();
    }
}
