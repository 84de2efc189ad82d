package unnamed;

/**
 * A task service (Play services' GcmTaskService, as GcmTaskServiceBase stands in for it) that runs
 * the app's scheduled background tasks: a subclass runs each task handed to it (runTask, with the
 * task's result code) and schedules the background sync again when the scheduled tasks may have
 * been lost (an initialize start).
 */
public abstract class BaseBackgroundService extends GcmTaskServiceBase {

    /** Schedules the background sync task. */
    public abstract void scheduleBackgroundSync();

    /** Runs one task; returns its result code. */
    public abstract int runTask(GcmTaskParams taskInfo);

    @Override
    public final int onRunTask(GcmTaskParams params) {
        return runTask(params);
    }

    @Override
    public final void onInitializeTasks() {
        scheduleBackgroundSync();
    }
}
