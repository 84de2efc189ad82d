package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Work waiting for a load: runOrQueue runs it at once after process() has run, and before that
 * keeps it until process() runs it, in the order it came.
 */
public final class PendingRunnables {
    public final List<Runnable> pending = new ArrayList<>();
    public boolean processed;

    public final void runOrQueue(Runnable runnable) {
        synchronized (pending) {
            if (!processed) {
                pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** The load has finished: the waiting work runs, and later work runs at once. */
    public final void process() {
        List<Runnable> waiting;
        synchronized (pending) {
            processed = true;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }
}
