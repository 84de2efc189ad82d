package unnamed;

/**
 * A task that can be called off before it runs: run() does the work only while it is neither
 * cancelled nor done. The holder reads the wrapped task to unpost or finish it itself.
 */
public final class CancelableTask<P, R> implements Runnable {
    public final Runnable runnable;
    public final Runnable task;
    public boolean cancelled;
    public boolean done;

    public CancelableTask(Runnable runnable) {
        this.runnable = runnable;
        this.task = runnable;
    }

    @Override
    public final void run() {
        if (cancelled || done) {
            return;
        }
        done = true;
        runnable.run();
    }

    public final void cancel() {
        cancelled = true;
    }

    public final boolean cancel(boolean mayInterrupt) {
        boolean wasPending = !cancelled && !done;
        cancel();
        return wasPending;
    }
}
