package unnamed;

import java.util.ArrayList;

/**
 * The actions a tracker has submitted to its executor and not yet seen finish
 * (UsageTracker.resultSubject): each submitted task is kept here.
 */
public final class PendingResults<T> {
    public final ArrayList<ChainedTask<?, T>> tasks = new ArrayList<>();

    public final synchronized void add(ChainedTask<?, T> task) {
        tasks.add(task);
    }
}
