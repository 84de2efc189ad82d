/*
 * Measures how long a screen was engaged and reports it as an engagement duration in milliseconds.
 * The constructor sets both startTime and lastEventTime to elapsed realtime, and recordEngagement
 * expects currentTime in that same base. Each call saves the wall-clock time of the last
 * engagement. It records a duration only when at least 1000 ms have passed or includeMinimum is
 * set, then resets startTime and reschedules the timer for an hour.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class UserEngagementTracker {
    public final SessionComponent owner;
    public final DispatchTask timer;
    public long startTime;
    public long lastEventTime;

    public UserEngagementTracker(SessionComponent owner) {
        this.owner = owner;
        this.timer = new DispatchTask(this, (MeasurementHost) owner.host, 1);
        ((MeasurementHost) owner.host).clock.getClass();
        this.lastEventTime = this.startTime = SystemClock.elapsedRealtime();
    }

    public final boolean recordEngagement(long currentTime, boolean includeMinimum, boolean extend) {
        long reported;
        SessionComponent component = this.owner;
        // Thread and initialization checks run before any state is read or written.
        component.verifyThread();
        component.verifyInitialized();
        FeatureFlags.INSTANCE.supplier.get().check();
        Object host = component.host;
        // The timestamp is skipped only when the flag is on and the host is disabled.
        if (!((MeasurementHost) host).config.getBoolean(null, ServiceConstants2.ENGAGEMENT_CHECK)) {
            PersistedState persistedState = ((MeasurementHost) host).persistedState;
            MeasurementHost.checkPrefs(persistedState);
            ((MeasurementHost) host).clock.getClass();
            persistedState.lastEngagementTime.set(System.currentTimeMillis());
        } else if (((MeasurementHost) host).isEnabled()) {
            PersistedState persistedState2 = ((MeasurementHost) host).persistedState;
            MeasurementHost.checkPrefs(persistedState2);
            ((MeasurementHost) host).clock.getClass();
            persistedState2.lastEngagementTime.set(System.currentTimeMillis());
        }
        // For example, with startTime 5000 and currentTime 5600, elapsed is 600, which is under
        // 1000, so nothing is sent unless includeMinimum is set.
        long elapsed = currentTime - this.startTime;
        if (includeMinimum || elapsed >= 1000) {
            // extend reports the whole time since startTime and logs no event; otherwise the time
            // since lastEventTime is logged as "_e". With both at 0, extend at 2000 reports 2000;
            // a plain call at 3500 then reports 3500.
            if (extend) {
                reported = elapsed;
            } else {
                reported = currentTime - this.lastEventTime;
                this.lastEventTime = currentTime;
            }
            Logger2 logger = ((MeasurementHost) host).logger;
            MeasurementHost.checkLog(logger);
            logger.verbose.log(Long.valueOf(reported), "Recording user engagement, ms");
            Bundle bundle = new Bundle();
            bundle.putLong("_et", reported);
            boolean screenReportingDisabled = ((MeasurementHost) host).config.isScreenReportingDisabled();
            Dispatcher dispatcher = ((MeasurementHost) host).screenService;
            MeasurementHost.checkComponent(dispatcher);
            // Screen info always goes into the bundle; whether the current screen may be reported
            // depends on the config flag.
            ScreenInfoUtils.putScreenInfo(dispatcher.getCurrentScreen(!screenReportingDisabled), bundle, true);
            if (!extend) {
                EventLogger eventLogger = ((MeasurementHost) host).eventLogger;
                MeasurementHost.checkComponent(eventLogger);
                eventLogger.logEvent("auto", "_e", bundle);
            }
            this.startTime = currentTime;
            // Each recorded engagement restarts the timer with a one-hour delay.
            this.timer.cancel();
            this.timer.schedule(3600000L);
            return true;
        }
        Logger2 logger2 = ((MeasurementHost) host).logger;
        MeasurementHost.checkLog(logger2);
        logger2.verbose.log(Long.valueOf(elapsed), "Screen exposed for less than 1000 ms. Event not sent. time");
        return false;
    }
}
