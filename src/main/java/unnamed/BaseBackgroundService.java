package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that runs the app's scheduled background tasks: a subclass runs each task handed to
 * it (runTask, with the task's result code) and schedules the background sync again.
 */
public abstract class BaseBackgroundService extends Service {

    /** Schedules the background sync task. */
    public abstract void scheduleBackgroundSync();

    /** Runs one task; returns its result code. */
    public abstract int runTask(TaskInfo taskInfo);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
