package unnamed;

import android.content.Context;

/**
 * A background task the scheduler starts and stops (an AdShowGate, as the scheduler's task
 * runnables see it): it runs only when canRunInBackground says 1, is told when it is stopped, and
 * schedules itself again on reset.
 */
public abstract class SchedulableTask implements AdShowGate {
    /** Schedules the next run. */
    public abstract void scheduleTask();

    /** 1 when the task may run now, 0 when not. */
    public abstract int canRunInBackground(Context context);

    /** Does the work; the callback hears when it is done. */
    public abstract void runTask(InterstitialAdBuilder taskParameters, AdShowGate.ResultCallback taskFinishedCallback);

    /** The scheduler stopped the task. */
    public abstract void onStop();

    /** The task was cancelled. */
    public abstract void onCancel();

    @Override
    public boolean tryShow(Context context, InterstitialAdBuilder taskParameters, AdShowGate.ResultCallback callback) {
        if (canRunInBackground(context) != 1) {
            return false;
        }
        // The scheduler's task parameters (task id and extras) go to the task as they are.
        runTask(taskParameters, callback);
        return true;
    }

    @Override
    public boolean canShow(Context context, InterstitialAdBuilder taskParameters) {
        onStop();
        return false;
    }

    @Override
    public void reset() {
        scheduleTask();
    }
}
