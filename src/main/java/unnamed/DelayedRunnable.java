package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A task held back until it is run, then handed to a dispatcher's main scheduler (OperaSheet queues
 * one on SubscriptionPlans.pending, whose flush() runs it). The time unit is kept as given; its
 * only caller names no delay amount.
 */
public final class DelayedRunnable implements Runnable {
    public final Runnable task;
    public final Dispatcher2 dispatcher;
    public final TimeUnit unit;

    public DelayedRunnable(Runnable task, Dispatcher2 dispatcher, TimeUnit unit) {
        this.task = task;
        this.dispatcher = dispatcher;
        this.unit = unit;
    }

    @Override
    public void run() {
        dispatcher.main.execute(task);
    }
}
