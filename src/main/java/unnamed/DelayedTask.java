package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A runnable run once after a delay on the main thread of a task executor; scheduling it again
 * puts the pending run off, and cancel drops it.
 */
public class DelayedTask {
    public final Runnable runnable;
    public ChainedTask<Void, Void> pending;

    public DelayedTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void schedule(TaskExecutor executor, long delay, TimeUnit unit) {
        cancel();
        ChainedTask<Void, Void> task = new ChainedTask<>(executor.postOnBackground(runnable));
        pending = task;
        task.scheduleDelayed(null, delay, unit);
    }

    public final void cancel() {
        ChainedTask<Void, Void> task = pending;
        if (task != null) {
            pending = null;
            task.cancel(false);
        }
    }

    /** The scheduled run has come (a retry starts now): nothing is pending any more. */
    public final void onRetry() {
        pending = null;
    }
}
