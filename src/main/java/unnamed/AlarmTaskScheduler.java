/*
 * Schedules and cancels background tasks as AlarmManager broadcasts to BackgroundTaskReceiver. The
 * task id serves both as the PendingIntent request code and as the "_background_task_id" extra.
 * scheduleTask hands taskInfo.g an AlarmScheduleCallback; of its three methods only c sets an
 * alarm, while a and b throw.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.chromium.base.ThreadUtils;
import org.chromium.components.background_task_scheduler.TaskInfo;

public final class AlarmTaskScheduler implements TaskSchedulingDelegate {
    /**
     * Rebuilds the same PendingIntent that scheduleTask makes, with the same request code and
     * intent, so AlarmManager.cancel matches and removes the alarm for taskId.
     */
    @Override
    public final void cancelTask(Context context, int taskId) {
        Object unused = ThreadUtils.a;
        PendingIntent broadcast = PendingIntent.getBroadcast(context, taskId, new Intent(context, BackgroundTaskReceiver.class).putExtra("_background_task_id", taskId), PendingIntentFlags.mutabilityFlag(false) | PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) context.getSystemService("alarm")).cancel(broadcast);
    }

    @Override
    public final boolean scheduleTask(Context context, TaskInfo taskInfo) {
        Object unused = ThreadUtils.a;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        int taskId = taskInfo.a;
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this task id when it is
        // scheduled again.
        int flags = PendingIntentFlags.mutabilityFlag(false) | PendingIntent.FLAG_CANCEL_CURRENT;
        taskInfo.g.a(new AlarmScheduleCallback(alarmManager, PendingIntent.getBroadcast(context, taskId, new Intent(context, BackgroundTaskReceiver.class).putExtra("_background_task_id", taskId), flags)));
        return true;
    }

    public static final class AlarmScheduleCallback implements TaskInfo.e {
        public final AlarmManager alarmManager;
        public final PendingIntent pendingIntent;

        public AlarmScheduleCallback(AlarmManager alarmManager, PendingIntent pendingIntent) {
            this.alarmManager = alarmManager;
            this.pendingIntent = pendingIntent;
        }

        @Override // org.chromium.components.background_task_scheduler.TaskInfo.e
        public final void a(TaskInfo.c oneOffInfo) {
            throw new RuntimeException("One-off tasks should not be scheduled with AlarmManager.");
        }

        @Override // org.chromium.components.background_task_scheduler.TaskInfo.e
        public final void b(TaskInfo.d periodicInfo) {
            throw new RuntimeException("Periodic tasks should not be scheduled with AlarmManager.");
        }

        /**
         * Type 0 is AlarmManager.RTC_WAKEUP, so exactInfo.a is read as wall-clock milliseconds;
         * the alarm wakes the device and may fire while it is idle.
         */
        @Override // org.chromium.components.background_task_scheduler.TaskInfo.e
        public final void c(TaskInfo.b exactInfo) {
            this.alarmManager.setExactAndAllowWhileIdle(0, exactInfo.a, this.pendingIntent);
        }
    }
}
