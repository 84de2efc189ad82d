package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The measurement service as its components see it: the clock, settings, persisted state, log,
 * screen tracking, event logging and worker thread, each checked to exist before it is used.
 */
public class MeasurementHost implements AppComponent {
    public Context context;
    public final Clock clock = DefaultClock.getInstance();
    public AppConfig config;
    public PersistedState persistedState;
    public Logger2 logger;
    public Dispatcher screenService;
    public EventLogger eventLogger;
    /** The measurement core the app's event listener logs through. */
    public MeasurementAppCore measurement;
    public Scheduler scheduler;
    public Tracker2 database;
    public TaskExecutor executor;
    public boolean enabled = true;

    /** Whether measurement collection is on. */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Scheduler scheduler() {
        checkComponent(this.scheduler);
        return this.scheduler;
    }

    /** The settings, which must have been created before a component reads its limits. */
    public final AppConfig checkState() {
        checkComponent(this.config);
        return this.config;
    }

    public static void checkPrefs(Object component) {
        checkComponent(component);
    }

    public static void checkLog(Object component) {
        checkComponent(component);
    }

    /** A component must have been created before it is used. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    @Override
    public Tracker2 getDatabase() {
        return this.database;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Logger2 getScheduler() {
        return this.logger;
    }

    @Override
    public AppConfig getSettings() {
        return this.config;
    }

    @Override
    public TaskExecutor getExecutor() {
        return this.executor;
    }
}
