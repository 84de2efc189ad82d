/*
 * Runs one of two deferred actions on a target object when the delayed task executes, chosen by
 * kind. Kind 0 treats the target as a ConditionalHost and, if it is still connected, logs an
 * inactivity message and disconnects it. Any other kind treats the target as a
 * UserEngagementTracker: it records engagement at the current elapsed-realtime clock and then sets
 * the session time from that clock.
 */
package unnamed;

import android.os.SystemClock;

public final class DispatchTask extends DelayedComponentTask {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, AppComponent appComponent, int kind) {
        super(appComponent);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        int taskKind = this.kind;
        Object obj = this.target;
        switch (taskKind) {
            case 0:
                // kind and target must agree, because a mismatched target throws
                // ClassCastException at this cast.
                ConditionalHost conditionalHost = (ConditionalHost) obj;
                conditionalHost.prepare();
                if (conditionalHost.isConnected()) {
                    Logger2 logger = ((AppMeasurement) conditionalHost.owner).logger;
                    AppMeasurement.checkLogger(logger);
                    logger.log.info("Inactivity, disconnecting from the service");
                    conditionalHost.disconnect();
                    return;
                }
                return;
            default:
                UserEngagementTracker userEngagementTracker = (UserEngagementTracker) obj;
                userEngagementTracker.owner.prepare();
                SessionComponent imageFactory = userEngagementTracker.owner;
                ((AppMeasurement) imageFactory.host).clock.getClass();
                // The time is milliseconds since boot from SystemClock, read after prepare(), and
                // both engagement flags are passed as false.
                userEngagementTracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
                AppMeasurement appMeasurement = (AppMeasurement) imageFactory.host;
                Session session = appMeasurement.getSession();
                appMeasurement.clock.getClass();
                // The clock is read a second time here, so the session time can be slightly later
                // than the engagement time recorded above.
                session.setTime(SystemClock.elapsedRealtime());
                return;
        }
    }
}
