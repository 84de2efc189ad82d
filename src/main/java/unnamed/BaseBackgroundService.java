package unnamed;

/**
 * A service that runs the browser's background tasks: it schedules the background sync and runs a
 * task it is handed, answering a result code.
 */
public abstract class BaseBackgroundService {
    /** Schedules the next background sync. */
    public abstract void scheduleBackgroundSync();

    /** Runs the task; the result code tells the scheduler how it went (0: done). */
    public abstract int runTask(TaskInfo taskInfo);
}
