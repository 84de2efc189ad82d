package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * Runs the chained tasks it is given one at a time, in the order they were added: each starts
 * once the last step of the one before it has run. T is the input of the tasks, which get none.
 */
public final class LinkedTaskQueue<T> {
    private final ArrayDeque<ChainedTask<T, ?>> waiting = new ArrayDeque<>();
    private boolean running;

    public synchronized void add(ChainedTask<T, ?> task) {
        waiting.add(task);
        if (!running) {
            runNext();
        }
    }

    private synchronized void runNext() {
        ChainedTask<T, ?> task = waiting.poll();
        running = task != null;
        if (task != null) {
            task.schedule(null, 0L, TimeUnit.MILLISECONDS, this::runNext);
        }
    }
}
