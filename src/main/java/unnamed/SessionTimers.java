/*
 * Keeps a map of session entries and creates the SessionDuration entry on first request, returning
 * the same object afterwards. The time spent in each lookup is added to totalNanos.
 */
package unnamed;

import java.util.HashMap;

/**
 * Holds named session entries.
 */
public final class SessionTimers {
    /**
     * The total time spent looking up session entries.
     */
    public long totalNanos;
    public final HashMap sessions;

    public static final class SessionDuration {
        public long nanos;
    }

    public SessionTimers() {
        Thread.currentThread();
        sessions = new HashMap();
    }

    public final SessionDuration getSessionDuration() {
        long current = System.nanoTime();
        final HashMap sessions = this.sessions;
        SessionDuration sessionDuration = (SessionDuration) sessions.get("SessionDuration");

        if (sessionDuration == null) {
            sessionDuration = new SessionDuration();
            sessions.put("SessionDuration", sessionDuration);
        }
        // Only the difference of the two nanoTime readings is meaningful, and it includes creating
        // the entry.
        totalNanos += System.nanoTime() - current;
        return sessionDuration;
    }
}
