package unnamed;

import android.content.Context;

import org.chromium.components.background_task_scheduler.TaskInfo;

/** Schedules and cancels background tasks by their id (AlarmTaskScheduler). */
public interface TaskSchedulingDelegate {
    boolean scheduleTask(Context context, TaskInfo taskInfo);

    void cancelTask(Context context, int taskId);
}
