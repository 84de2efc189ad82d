/*
 * Runs one startup task picked by taskType; any value other than 0 or 1 does nothing.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ScheduledInitRunnable implements Runnable {
    public final int taskType;

    public ScheduledInitRunnable(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        final int taskType = this.taskType;
        switch (taskType) {
            case 0:
                // Skipped when Logger3 marks InitScheduler as disabled; a failure is reported
                // instead of thrown, so it does not propagate to whatever runs this.
                if (!Logger3.isDisabled(InitScheduler.class)) {
                    try {
                        GioApiRequestHandler.initialize();
                    } catch (Throwable th) {
                        Logger3.report(InitScheduler.class, th);
                    }
                }
                break;

            case 1: {
                // Reading the field initializes the receiver class.
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }

    }
}
