package unnamed;

import android.content.Context;

import org.chromium.components.background_task_scheduler.TaskInfo;

/**
 * Schedules the engine's background tasks by id (NativeTaskScheduler, push messages kept for later).
 */
public interface TaskScheduler {
    boolean schedule(Context context, TaskInfo taskInfo);

    void cancel(Context context, int taskId);

    /** A step told to go on once what it waited for is there (the wallpaper preload's end). */
    interface Startable {
        void start();
    }

    /** A step run when its turn comes (MultiTaskListener's deferred work, TaskRunnable kind 3). */
    interface Task {
        void run();
    }
}
