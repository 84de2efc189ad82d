/*
 * Implements TimeSource on the real Android clocks: uptime leaves out deep sleep and elapsed
 * realtime includes it. Handlers wrap a plain Handler on the given looper, and onBlocked does
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class SystemClockSource implements TimeSource {
    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public final WrappedHandler createHandler(Looper looper, Handler.Callback callback) {
        return new WrappedHandler(new Handler(looper, callback));
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final void onBlocked() {
    }
}
