package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement service: holds its components, counts those that have started, and checks
 * that a component exists before it is used.
 */
public final class AppMeasurement {
    public Context context;
    public Scheduler scheduler;
    public MeasurementConfig config;
    public LocaleAndTimeInfo localeInfo;
    public AppConfig appConfig;
    public ServiceRunner serviceRunner;
    public ConditionalHost conditionalHost;
    public PackageHelper helper;
    public ConsentStore store;
    public Logger2 logger;
    public LogManager logManager;
    public EventParamValidator validator;
    /** The app's measurement settings (limits such as the number of event parameters). */
    public AppConfig settings;
    public MeasurementProxy eventLogger;
    public TaskExecutor executor;
    public BundleSender sender;
    public ConsentReporter reporter;
    public UsageTracker usage;
    public Session session;
    public Clock clock = DefaultClock.getInstance();
    public String appInstanceId;
    public long startTime;
    /** Components started so far, against the number expected. */
    public int pendingCount;
    public final AtomicInteger expectedCount = new AtomicInteger();
    public boolean ready;
    public boolean collectionEnabled = true;

    /** Called by each component as it starts. */
    public final void start() {
        this.pendingCount++;
    }

    public final AppConfig getAppConfig() {
        requireInit(this.appConfig);
        return this.appConfig;
    }

    public final ConditionalHost getConditionalHost() {
        requireInit(this.conditionalHost);
        return this.conditionalHost;
    }

    public final ConditionalHost getHost() {
        return getConditionalHost();
    }

    public final ConditionalHost getAnalytics() {
        return getConditionalHost();
    }

    public final MeasurementConfig getDataStore() {
        requireInit(this.config);
        return this.config;
    }

    public final Session getSession() {
        requireInit(this.session);
        return this.session;
    }

    /** Whether collection is on; the service must have started. */
    public final boolean isEnabled() {
        if (!this.ready) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
        return this.collectionEnabled;
    }

    /** Whether events can be sent: the app holds the network permissions. */
    public final boolean canUpload() {
        requireComponent(this.helper);
        return this.helper.hasPermission("android.permission.INTERNET")
                && this.helper.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    /** A component must have been created before it is used. */
    public static void requireInit(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireReady(Object component) {
        requireInit(component);
    }

    public static void requireComponent(Object component) {
        requireInit(component);
    }

    public static void requireLogger(Object component) {
        requireInit(component);
    }

    public static void checkReady(Object component) {
        requireInit(component);
    }

    public static void checkConfigured(Object component) {
        requireInit(component);
    }

    public static void checkSession(Object component) {
        requireInit(component);
    }

    public static void checkLogger(Object component) {
        requireInit(component);
    }

    public static void checkInitialized(Object component) {
        requireInit(component);
    }

    public static void checkSender(Object component) {
        requireInit(component);
    }

    public static void ensureInitialized(Object component) {
        requireInit(component);
    }
}
