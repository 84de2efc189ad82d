package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.chromium.components.background_task_scheduler.TaskInfo;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskGcmTaskService;

/**
 * The task scheduler's delegate for one-off tasks, run by the task service
 * (BackgroundTaskGcmTaskService). Play services' task scheduler, which would start the service
 * once the task's window has come, is not on this device: an alarm does that, at the end of the
 * window (the latest the task is to run), with the task-ready start that carries the task's id as
 * its tag and its extras in the service's form (with no schedule time: the task does not expire).
 * A periodic task is not taken.
 */
public final class DefaultSource implements TaskSchedulingDelegate {
    @Override
    public final boolean scheduleTask(Context context, TaskInfo taskInfo) {
        if (!(taskInfo.g instanceof TaskInfo.c)) {
            return false;
        }
        long now = System.currentTimeMillis();
        Bundle extras = new Bundle();
        extras.putBundle("_background_task_extras", taskInfo.b);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                now + ((TaskInfo.c) taskInfo.g).b, taskReady(context, taskInfo.a, extras));
        return true;
    }

    @Override
    public final void cancelTask(Context context, int taskId) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(taskReady(context, taskId, null));
    }

    /** The task service's start for the task; one per task id (extras are not part of the match). */
    private static PendingIntent taskReady(Context context, int taskId, Bundle extras) {
        Intent intent = new Intent(context, BackgroundTaskGcmTaskService.class)
                .setAction(GcmTaskServiceBase.ACTION_TASK_READY)
                .putExtra("tag", String.valueOf(taskId))
                .putExtra("extras", extras);
        return PendingIntent.getService(context, taskId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.mutabilityFlag(false));
    }
}
