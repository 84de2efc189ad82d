package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A worker of its own single thread: tasks run on its executor in the order they come due.
 * Releasing it shuts the executor down (Scheduler3.ScheduledRunnable shuts it down itself when
 * released from inside its own run); a released worker takes no more tasks.
 */
public class ExecutorScheduler extends Scheduler3.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ExecutorScheduler(ThreadFactory threadFactory) {
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return new ScheduledTask(null);
        }
        Future<?> future = delay <= 0 ? executor.submit(run) : executor.schedule(run, delay, unit);
        return new ScheduledTask(future);
    }

    @Override
    public void release() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isReady() {
        return disposed;
    }

    /** One task on the executor; releasing it cancels the task if it has not run yet. */
    public static final class ScheduledTask implements Disposable {
        public final Future<?> future;

        public ScheduledTask(Future<?> future) {
            this.future = future;
        }

        @Override
        public void release() {
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public boolean isReady() {
            return future == null || future.isDone();
        }
    }
}
