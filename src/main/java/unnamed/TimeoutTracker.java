package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches one operation for a timeout: start() posts the timeout; a failure before it (DispatchRunnable7
 * kind 4) reports ERROR_CODE to the listener and removes the timeout, and the timeout reports it the same way.
 */
public class TimeoutTracker {
    /** The failure the listener is told of. */
    public static final Exception ERROR_CODE = new Exception("operation failed");

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ErrorListener listener;
    public final Runnable timeoutRunnable = this::onTimeout;

    public TimeoutTracker(ErrorListener listener) {
        this.listener = listener;
    }

    public void start(long timeoutMillis) {
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }

    public void stop() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public void onTimeout() {
        ErrorListener l = listener;
        if (l != null) {
            l.onError(ERROR_CODE);
        }
    }
}
