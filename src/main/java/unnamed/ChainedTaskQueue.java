package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs keyed chained tasks one at a time (MultiCallback3 process kind 1): pendingTask is the task
 * in flight, and a key stays running until finish is called for it.
 */
public final class ChainedTaskQueue {
    public final AtomicReference<ChainedTask> pendingTask = new AtomicReference<>();
    public final Set<String> runningKeys = new HashSet<>();

    /** The key's task has ended (cancelled tells whether it was cancelled); the key is free again. */
    public final void finish(String key, boolean cancelled) {
        synchronized (runningKeys) {
            runningKeys.remove(key);
        }
    }
}
