package unnamed;

import java.util.ArrayDeque;

/**
 * The browser activity's subscription plans provider as message templates use it: work that needs
 * the plans is queued in {@link #pending} and run, in order, by {@link #flush()}.
 */
public final class SubscriptionPlans {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    /** Runs and drops every queued task, the ones queued while flushing included. */
    public void flush() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            task.run();
        }
    }
}
