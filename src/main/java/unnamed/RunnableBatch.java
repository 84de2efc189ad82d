package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnables gathered to run together in one posted task (DeferredTaskRunner kind 20); the task
 * while one is posted, null otherwise.
 */
public final class RunnableBatch {
    public final List<Runnable> runnables = new ArrayList<>();
    public Runnable scheduledTask;
}
