package unnamed;

/**
 * A unit of work run by a TaskRunner through a TaskRunnerQueue. runOnce returns the delay in
 * nanoseconds before the task runs again, or -1 when it is done. A cancelable task is dropped
 * when its queue is cancelled or shut down.
 */
public abstract class Task {
    public final String name;
    public final boolean cancelable;
    public TaskRunnerQueue queue;
    /** When the task is due, by the runner's clock; -1 while it is not scheduled or is running. */
    public long nextRunAt = -1L;

    public Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runOnce();

    /** A task belongs to one queue only. */
    public final void initQueue(TaskRunnerQueue queue) {
        if (this.queue == queue) {
            return;
        }
        if (this.queue != null) {
            throw new IllegalStateException("task is in multiple queues");
        }
        this.queue = queue;
    }

    @Override
    public String toString() {
        return name;
    }
}
