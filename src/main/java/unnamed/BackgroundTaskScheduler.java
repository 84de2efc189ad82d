/*
 * Schedules a task described by TaskInfo and reports success as a boolean, or cancels a task by
 * its integer id.
 */
package unnamed;

import android.content.Context;

import org.chromium.components.background_task_scheduler.TaskInfo;

public interface BackgroundTaskScheduler {
    void cancelTask(Context context, int i);

    boolean scheduleTask(Context context, TaskInfo taskInfo);
}
