package unnamed;

import android.content.Context;
import android.util.SparseArray;

import org.chromium.components.background_task_scheduler.TaskInfo;

/**
 * The background task scheduler: it keeps each scheduled task by id, a new one replacing the last
 * of that id, until it is cancelled, stores what the alarm receiver needs to run it (TaskStore),
 * and hands it to the delegate that runs it when it comes due: the alarm delegate for a task at an
 * exact time, the job delegate for the others.
 */
public final class TaskSchedulerImpl implements TaskScheduler {
    public final SparseArray<TaskInfo> scheduled = new SparseArray<>();
    /** The delegates for the task service's jobs and for alarms; none when made without them. */
    public TaskSchedulingDelegate jobDelegate;
    public TaskSchedulingDelegate alarmDelegate;

    public TaskSchedulerImpl() {
    }

    public TaskSchedulerImpl(TaskSchedulingDelegate jobDelegate, TaskSchedulingDelegate alarmDelegate) {
        this.jobDelegate = jobDelegate;
        this.alarmDelegate = alarmDelegate;
    }

    @Override
    public final synchronized boolean schedule(Context context, TaskInfo taskInfo) {
        scheduled.put(taskInfo.a, taskInfo);
        TaskStore.put(taskInfo.a, taskInfo.b);
        TaskSchedulingDelegate delegate = taskInfo.g instanceof TaskInfo.b ? alarmDelegate : jobDelegate;
        return delegate == null || delegate.scheduleTask(context, taskInfo);
    }

    @Override
    public final synchronized void cancel(Context context, int taskId) {
        TaskInfo taskInfo = scheduled.get(taskId);
        scheduled.remove(taskId);
        TaskStore.remove(taskId);
        TaskSchedulingDelegate delegate = taskInfo != null && taskInfo.g instanceof TaskInfo.b ? alarmDelegate : jobDelegate;
        if (delegate != null) {
            delegate.cancelTask(context, taskId);
        }
    }

    /** A task came due that no component runs here: its schedule is dropped. */
    public final void handle(Context context, int taskId) {
        cancel(context, taskId);
    }
}
