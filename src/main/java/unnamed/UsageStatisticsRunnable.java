/*
 * Logs a "Subscribed" event when the user allows sending usage statistics. The logger is built
 * lazily on first use, with the SDK set up first, and each failure while logging is handed to
 * CrashShield instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

public final class UsageStatisticsRunnable
        implements Runnable {
    public final Context context;
    public final SettingsManager settings;
    /**
     * Builds the event logger through create, which initializes the SDK with the stored context
     * before constructing it.
     */
    public final ActivityWrapper lazyStats = new ActivityWrapper() {

        @Override
        public final Object create() {
            FacebookSdkInitializer.ensureInitialized(UsageStatisticsRunnable.this.context);
            return new EventLogger(UsageStatisticsRunnable.this.context);
        }
    };


    public UsageStatisticsRunnable(OperaApplication operaApplication, SettingsManager settingsManager) {
        // Keeps the application context, so holding it beyond the caller's lifetime does not pin
        // an activity.
        this.context = operaApplication.getApplicationContext();
        this.settings = settingsManager;
    }

    @Override
    public final void run() {
        // Nothing is created or logged while sending usage statistics is turned off.
        if (this.settings.getSendUsageStatistics()) {
            EventLoggerImpl logger = ((EventLogger) this.lazyStats.get()).impl;
            // Skips logging once CrashShield marks this logger as crashing; any Throwable from
            // logEvent is passed to it instead of propagating.
            if (!CrashShield.isCrashing(logger)) {
                try {
                    logger.logEvent(null, "Subscribed");
                } catch (Throwable e) {
                    CrashShield.handleThrowable(logger, e);
                }
            }
        }
    }
}
