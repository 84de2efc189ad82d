package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A clock: wall time, uptime and elapsed realtime, and handlers that run on its time.
 */
public interface TimeSource {
    /** Wall clock time in milliseconds. */
    default long now() {
        return System.currentTimeMillis();
    }

    default long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    default long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    default WrappedHandler createHandler(Looper looper, Handler.Callback callback) {
        return new WrappedHandler(new Handler(looper, callback));
    }

    /** Told when the caller is about to block waiting on this clock. */
    default void onBlocked() {
    }
}
