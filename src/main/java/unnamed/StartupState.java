package unnamed;

import android.os.SystemClock;

/**
 * Times the start screen (StartLoadingFragment): the time it is on screen adds up over pauses
 * (start/stop(false)) until it finishes successfully (stop(true)), which fixes the duration.
 */
public final class StartupState {
    public static final StartupState INSTANCE = new StartupState();

    /** When the running stretch began; 0 while not running. */
    public long runningSince;
    /** The time on screen so far, in ms. */
    public long elapsedMillis;
    /** The whole duration once the start screen finished successfully; -1 until then. */
    public long durationMillis = -1;

    private StartupState() {
    }

    public synchronized void start() {
        if (runningSince == 0 && durationMillis < 0) {
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop(boolean success) {
        if (runningSince != 0) {
            elapsedMillis += SystemClock.elapsedRealtime() - runningSince;
            runningSince = 0;
        }
        if (success && durationMillis < 0) {
            durationMillis = elapsedMillis;
        }
    }
}
