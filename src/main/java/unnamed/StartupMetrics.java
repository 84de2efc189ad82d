package unnamed;

import android.os.SystemClock;

/**
 * Times the feed's start: one session, started when the metrics are made, records how long after
 * its start the feed was resumed, showed content, or was paused (each delay once, -1 until
 * recorded). A pause ends the session; once resumed and showing content it is complete and is
 * reported.
 */
public final class StartupMetrics {
    /** One start's delays, in milliseconds of uptime after startTime. */
    public static final class Session {
        public final long startTime;
        public long resumeDelay = -1L;
        public long contentDelay = -1L;
        public long pauseDelay = -1L;

        public Session(long startTime) {
            this.startTime = startTime;
        }
    }

    /** The running session; null once it ended. */
    public Session session;
    /** The last ended session and why it ended (null when it completed). */
    public Session lastSession;
    public MetricsEvent lastEndReason;

    public StartupMetrics() {
        this.session = new Session(SystemClock.uptimeMillis());
    }

    /** Ends the session when both the resume and the content delays are in. */
    public void report() {
        Session current = session;
        if (current != null && current.resumeDelay > -1L && current.contentDelay > -1L) {
            finish(null);
        }
    }

    /** Ends the running session for the given reason (null: it completed). */
    public void finish(MetricsEvent reason) {
        if (session == null) {
            return;
        }
        lastSession = session;
        lastEndReason = reason;
        session = null;
    }
}
