package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * The app's identity for measurement: its package, its GMP and AdMob app ids (read from the
 * app's string resources) and the measurement limits.
 */
public class AppConfig {
    /** Parameters one event may carry. */
    public static final int MAX_EVENT_PARAMS = 25;

    public final AppMeasurement owner;
    public final long version;
    public boolean initialized;
    public String appId;
    public String gmpAppId;
    public String admobAppId;

    public AppConfig(AppMeasurement owner, long version) {
        this.owner = owner;
        this.version = version;
    }

    /** Registers this component with its owner, which then expects it to start. */
    public final void start() {
        this.owner.expectedCount.incrementAndGet();
    }

    public final void init() {
        Context context = this.owner.context;
        this.appId = context.getPackageName();
        this.gmpAppId = readString(context, "google_app_id");
        this.admobAppId = readString(context, "admob_app_id");
    }

    /** Throws unless the component has been initialized. */
    public final void load() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final String getAppId() {
        load();
        return this.appId;
    }

    public final String getGmpAppId() {
        load();
        return this.gmpAppId;
    }

    public final int getMaxEventParams() {
        return MAX_EVENT_PARAMS;
    }

    /** A boolean measurement flag as it applies to the app (null: any app): the flag's current value. */
    public final boolean getBoolean(String appId, FlagCache flag) {
        Object value = flag.getValue(null);
        return value instanceof Boolean && (Boolean) value;
    }

    /** Whether the app turned automatic screen reporting off in its manifest meta-data. */
    public final boolean isScreenReportingDisabled() {
        Context context = this.owner.context;
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return metaData != null && !metaData.getBoolean("google_analytics_automatic_screen_reporting_enabled", true);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? resources.getString(id) : null;
    }
}
