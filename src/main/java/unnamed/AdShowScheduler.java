package unnamed;

import android.content.Context;

import org.chromium.base.ThreadUtils;

/**
 * A background task whose work starts on the UI thread: a start is posted there
 * (DeferredInitRunnable) and does nothing if the scheduler stopped the task before it ran.
 */
public abstract class AdShowScheduler implements AdShowGate {
    /** Set when the scheduler stops the task. */
    public boolean cancelled;

    /** Does the task's work on the UI thread; the callback hears when it is done. */
    public abstract void show(InterstitialAdBuilder taskParameters, AdShowGate.ResultCallback callback);

    @Override
    public boolean tryShow(Context context, InterstitialAdBuilder taskParameters, AdShowGate.ResultCallback callback) {
        ThreadUtils.c(new DeferredInitRunnable(this, context, taskParameters, callback));
        return true;
    }

    /** Stops the task: a start still waiting to run is dropped. */
    @Override
    public boolean canShow(Context context, InterstitialAdBuilder taskParameters) {
        cancelled = true;
        return false;
    }
}
