package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs an activity's queued tasks on the main thread, each posted with a token that can cancel it
 * (BrowserActivity.getTaskScheduler; ActionRunnable2 kind 9 posts a task as its own token).
 */
public final class PendingTaskScheduler extends Handler {
    public PendingTaskScheduler() {
        super(Looper.getMainLooper());
    }

    public final boolean post(Runnable task, Object token) {
        return postAtTime(task, token, SystemClock.uptimeMillis());
    }

    public final void cancel(Object token) {
        removeCallbacksAndMessages(token);
    }
}
