package unnamed;

import android.os.SystemClock;

/**
 * Counts the news analytics sessions: the feed start page starts one when the user scrolls to
 * the feed's bottom (only while news analytics is allowed).
 */
public final class NewsSessionTracker {
    public int sessionCount;
    /** Uptime at which the current session started; 0 before the first. */
    public long sessionStartUptime;

    public final void startSession() {
        sessionCount++;
        sessionStartUptime = SystemClock.uptimeMillis();
    }
}
