package com.opera.android.utilities;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A scheduler backed by a pool of threads.
 */
public final class ScheduledExecutor implements Scheduler {
    public final ScheduledExecutorService executor;

    public ScheduledExecutor(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public Handle schedule(Runnable task, long delay, TimeUnit unit) {
        final ScheduledFuture<?> future = executor.schedule(task, delay, unit);
        return new Handle() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
