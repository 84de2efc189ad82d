package unnamed;

import android.content.Context;

import org.chromium.components.background_task_scheduler.TaskInfo;

/**
 * Schedules the engine's background tasks by id (NativeTaskScheduler, push messages kept for later).
 */
public interface TaskScheduler {
    boolean schedule(Context context, TaskInfo taskInfo);

    void cancel(Context context, int taskId);
}
