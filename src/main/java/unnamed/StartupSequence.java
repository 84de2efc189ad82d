package unnamed;

import java.util.ArrayList;

/**
 * The browser UI's startup: work queued on its scheduler while the startup runs, and whether it
 * has finished (DeferredTaskRunner kind 6 flushes the queue, then finishes it).
 */
public final class StartupSequence {
    public final Scheduler scheduler = new Scheduler();
    public boolean finished;

    public void finish() {
        finished = true;
    }

    /** Startup work in the order it was queued. */
    public static final class Scheduler {
        public final ArrayList<Runnable> queue = new ArrayList<>();

        public void post(Runnable task) {
            queue.add(task);
        }

        /** Runs the queued work; work queued meanwhile runs in the same flush. */
        public void flush() {
            while (!queue.isEmpty()) {
                queue.remove(0).run();
            }
        }
    }
}
