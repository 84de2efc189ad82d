package unnamed;

import android.content.Context;

/**
 * The measurement as its event filters, service calls and bundling tasks see it: its context,
 * logger, settings, utilities, app configuration, the dispatcher that logs events and whether
 * measurement is enabled. A component must be created before it is used; the require and check
 * methods fail on one that is missing.
 */
public final class MeasurementRuntime {
    public final Context context;
    public final Logger2 logger;
    public final MeasurementSettings settings;
    public final MeasurementUtils utils;
    public final AppConfig config;
    public EventDispatcher eventDispatcher;
    /** Whether the app enabled measurement; null while it has not said. */
    public Boolean measurementEnabled;

    public MeasurementRuntime(Context context, Logger2 logger, MeasurementSettings settings, AppConfig config) {
        this.context = context;
        this.logger = logger;
        this.settings = settings;
        this.config = config;
        this.utils = new MeasurementUtils(this);
    }

    public final AppConfig getConfig() {
        requireInitialized(config);
        return config;
    }

    public static void requireInitialized(Object component) {
        checkNotNull(component);
    }

    public static void requireStarted(Object component) {
        checkNotNull(component);
    }

    public static void checkInitialized(Object component) {
        checkNotNull(component);
    }

    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
