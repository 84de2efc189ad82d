package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Work kept until a moment comes: added tasks wait in tasks (a list, made on the first add),
 * and run() takes them all and runs the runnable ones, in the order they were added.
 */
public final class PendingTasks<T> {
    /** The waiting tasks (a List), or null when none has been added since the last run. */
    public Object tasks;

    @SuppressWarnings("unchecked")
    public void add(Object task) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        ((List<Object>) tasks).add(task);
    }

    /** Runs the waiting tasks; tasks added while they run wait for the next run. */
    @SuppressWarnings("unchecked")
    public void run() {
        List<Object> waiting = (List<Object>) tasks;
        tasks = null;
        if (waiting == null) {
            return;
        }
        for (Object task : waiting) {
            if (task instanceof Runnable) {
                ((Runnable) task).run();
            }
        }
    }
}
