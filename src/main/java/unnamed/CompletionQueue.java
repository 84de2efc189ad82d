package unnamed;

import java.util.ArrayList;

/** Tasks waiting for a job to finish: run when it does, or at once once it has. */
public final class CompletionQueue {
    public boolean finished;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public final synchronized void enqueue(Runnable task) {
        if (finished) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public final void finish() {
        ArrayList<Runnable> tasks;
        synchronized (this) {
            finished = true;
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
