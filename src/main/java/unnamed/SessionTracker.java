/*
 * Collects one startup session's page statistics and sends them once through onPageStats. The
 * constructor arms the tracker only when a session range is given and the newsfeed setting is on.
 * Otherwise state and session stay null, and report, flush and setTrackingType return early. Once
 * the mode and the required readings are present, flush reports. It then unregisters the settings
 * listener and drops the state, so nothing is sent twice.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

public final class SessionTracker {
    public final BrowserEventSink timer;
    /**
     * When this reads true, a flush that finds the stats incomplete drops the pending state
     * without sending anything.
     */
    public final Provider4<Boolean> pendingFlag;
    public final ChangeRecord settingsListener;
    public final SettingsManager settings;
    public PendingSession state;
    /** The startup session the first ad is timed in (AdsEventLogger); null once the tracker is off. */
    public Session session;

    /** Times of the startup session: the ad-shown delay is -1 until the first ad is shown. */
    public static final class Session {
        public long adShownDelayMs = -1L;
        public final long startUptimeMs;
        public boolean cached;
        public final java.util.EnumSet<SessionEvent> reported = java.util.EnumSet.noneOf(SessionEvent.class);

        public Session(long startUptimeMs) {
            this.startUptimeMs = startUptimeMs;
        }
    }

    /**
     * Readings of one pending session, where every -1 means not yet recorded. mode stays null
     * until setTrackingType is called.
     */
    public static final class PendingSession {
        public final long endBytes;
        public long firstOffset = -1L;
        public boolean isEnabled;
        public boolean isLocked;
        public boolean isPaused;
        public long lastOffset = -1L;
        public TrackingType mode;
        public final long startBytes;
        public long minRead = -1;
        public long maxRead = -1;
        public long minWrite = -1;
        public long maxWrite = -1;
        public long minSeek = -1;
        public long maxSeek = -1;
        public TrackingType fallbackMode;

        public PendingSession(SessionRange sessionRange) {
            this.startBytes = sessionRange.start;
            this.endBytes = sessionRange.end;
            this.startedAt = sessionRange.end;
        }

        /** The uptime the session started at: the end of the recorded range, as Session's start. */
        public final long startedAt;
    }

    public static final class SessionRange {
        public final long end;
        public final long start;

        public SessionRange(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

    public SessionTracker(SettingsManager settingsManager, BrowserEventSink browserEventSink, SessionRange sessionRange, BooleanFlagProvider booleanFlagProvider) {
        this.settings = settingsManager;
        this.timer = browserEventSink;
        this.settingsListener = new ChangeRecord(this, 1);
        this.pendingFlag = booleanFlagProvider;
        // Returning here also skips registering the listener, so no listener is left registered
        // for an unarmed tracker.
        if (sessionRange == null || !settingsManager.isNewsfeedEnabled()) {
            return;
        }
        settingsManager.addListener(this.settingsListener);
        this.state = new PendingSession(sessionRange);
        this.session = new Session(sessionRange.end);
    }

    /** Notes an event of the startup session and sends the session's stats if they are complete. */
    public final void report(SessionEvent event) {
        Session current = this.session;
        // A null session, or an event already in the set, returns without flushing.
        if (current == null || !current.reported.add(event)) {
            return;
        }
        flush();
    }

    public final void flush() {
        PendingSession pendingSession = this.state;
        if (pendingSession == null) {
            return;
        }
        TrackingType trackingType = pendingSession.mode;
        if (trackingType == null) {
            return;
        }
        // Stats are sent only when minRead, maxSeek and firstOffset are all recorded. The other
        // readings may still be -1 and go out as they are.
        long minRead = pendingSession.minRead;
        if (minRead != -1) {
            long maxSeek = pendingSession.maxSeek;
            if (maxSeek != -1) {
                long firstOffset = pendingSession.firstOffset;
                if (firstOffset != -1) {
                    long lastOffset = pendingSession.lastOffset;
                    TrackingType reportedType;
                    // Without a write the fallback mode is reported instead, with no last offset.
                    if (trackingType == TrackingType.DEFERRED && pendingSession.maxWrite == -1 && (reportedType = pendingSession.fallbackMode) != null) {
                        // Example: with mode DEFERRED, maxWrite -1 and a fallback mode set, the
                        // fallback is sent and lastOffset goes out as -1. With maxWrite recorded,
                        // DEFERRED and the real last offset are sent.
                        lastOffset = -1;
                    } else {
                        reportedType = trackingType;
                    }
                    this.timer.onPageStats(reportedType, pendingSession.isLocked, pendingSession.isPaused, pendingSession.isEnabled, pendingSession.startBytes, minRead, pendingSession.maxRead, pendingSession.minWrite, pendingSession.maxWrite, pendingSession.minSeek, maxSeek, firstOffset, lastOffset);
                    // After this, every later flush and setTrackingType returns early, so the
                    // stats go out at most once.
                    this.settings.removeListener(this.settingsListener);
                    this.state = null;
                    return;
                }
            }
        }
        // Incomplete stats are kept for a later flush unless pendingFlag reads true, in which case
        // the session is given up unreported.
        if (this.pendingFlag.get().booleanValue() && this.state != null) {
            this.settings.removeListener(this.settingsListener);
            this.state = null;
        }
    }

    public final void setTrackingType(TrackingType trackingType) {
        PendingSession pendingSession = this.state;
        if (pendingSession == null) {
            return;
        }
        // The first tracking type wins, and later calls are ignored.
        if (pendingSession.mode != null) {
            return;
        }
        pendingSession.mode = trackingType;
        flush();
    }
}
