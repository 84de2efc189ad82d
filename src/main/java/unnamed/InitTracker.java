package unnamed;

import android.os.SystemClock;

/**
 * Marks when a named start-up step (such as "SpeedDialInit") began, on the uptime clock. Only the
 * first begin() counts.
 */
public final class InitTracker {
    public final String name;
    public long startTime = -1;

    public InitTracker(String name) {
        this.name = name;
    }

    public final void begin() {
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
        }
    }
}
