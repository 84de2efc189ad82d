package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Calls onTimeout() on the main thread once the delay has passed since the last start(), unless stopped. */
public abstract class AutoHideTimer {
    public final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTimeout;

    public AutoHideTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public abstract void onTimeout();

    /** Starts the delay again from now. */
    public final void start() {
        this.handler.removeCallbacks(this.timeout);
        this.handler.postDelayed(this.timeout, this.delayMillis);
    }

    public final void stop() {
        this.handler.removeCallbacks(this.timeout);
    }
}
