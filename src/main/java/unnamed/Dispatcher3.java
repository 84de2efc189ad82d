package unnamed;

/**
 * A dispatcher that keeps the task it has posted and not yet run (TaskRunner3 kind 2 clears it
 * when that task runs).
 */
public class Dispatcher3 {
    /** The posted task not yet run; null when none is pending. */
    public Runnable pendingTask;
}
