package unnamed;

import com.opera.api.Callback;

/**
 * Sends batches of pings (PingBatch): its scheduler runs the task made when a batch is done, and
 * the done callback is handed the batch's result.
 */
public final class PingDispatcher {
    /** Runs a task later. */
    public interface Scheduler {
        void schedule(Runnable task);
    }

    public final Scheduler scheduler;
    public final Callback<Object> doneCallback;

    public PingDispatcher(Scheduler scheduler, Callback<Object> doneCallback) {
        this.scheduler = scheduler;
        this.doneCallback = doneCallback;
    }
}
