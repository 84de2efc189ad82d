package unnamed;

import android.content.Context;
import android.util.SparseArray;

import org.chromium.components.background_task_scheduler.TaskInfo;

/**
 * The background task scheduler of the engine stand-in: it keeps each scheduled task by id, a new
 * one replacing the last of that id, until it is cancelled. Nothing runs them here; the engine
 * that would is not part of the app.
 */
public final class TaskSchedulerImpl implements TaskScheduler {
    public final SparseArray<TaskInfo> scheduled = new SparseArray<>();
    /** The delegates for the system job scheduler and for alarms; none when made without them. */
    public DefaultSource jobDelegate;
    public DefaultStore alarmDelegate;

    public TaskSchedulerImpl() {
    }

    public TaskSchedulerImpl(DefaultSource jobDelegate, DefaultStore alarmDelegate) {
        this.jobDelegate = jobDelegate;
        this.alarmDelegate = alarmDelegate;
    }

    @Override
    public final synchronized boolean schedule(Context context, TaskInfo taskInfo) {
        scheduled.put(taskInfo.a, taskInfo);
        return true;
    }

    @Override
    public final synchronized void cancel(Context context, int taskId) {
        scheduled.remove(taskId);
    }

    /** A task came due that no component runs here: its schedule is dropped. */
    public final void handle(Context context, int taskId) {
        cancel(context, taskId);
    }
}
