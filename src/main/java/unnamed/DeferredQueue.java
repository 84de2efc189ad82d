package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Tasks held until something is ready (a native side loaded), then run in the order given. */
public final class DeferredQueue {
    public final List<Runnable> pending = new ArrayList<>();
    public boolean ready;

    public void enqueue(Runnable task) {
        if (ready) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public void markReady() {
        if (ready) {
            return;
        }
        ready = true;
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
