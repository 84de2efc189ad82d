package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app-event SDK's user settings: each is a boolean with the time it was last set, kept in
 * shared preferences. refresh() asks the server again (AutoEventSetupTask) for the auto event
 * setup flag once a day, one fetch at a time.
 */
public final class PlatformChecks {
    public static final PlatformChecks INSTANCE = new PlatformChecks();

    private static final String PREFS_NAME = "platform_checks";
    private static final long REFRESH_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);

    /** Whether the advertiser id may be collected (and sent with the auto event setup fetch). */
    public static final Setting featureGate = new Setting("advertiser_id_collection_enabled", true);
    /** The server's auto_event_setup_enabled, as AutoEventSetupTask last fetched it. */
    public static final Setting autoEventSetting = new Setting("auto_event_setup_enabled", false);
    /** The flag the app indexing start checks: the auto event setup setting. */
    public static final Setting FLAG = autoEventSetting;
    /** Set while an AutoEventSetupTask runs; the task clears it. */
    public static final AtomicBoolean isFetching = new AtomicBoolean(false);

    /** One stored boolean setting with the time (ms) it was last set; 0 when never set. */
    public static final class Setting {
        public final String key;
        public final boolean defaultValue;
        public boolean value;
        public long timestamp;
        public boolean loaded;

        public Setting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        /** The stored value, or the default when none was stored. */
        public final synchronized boolean isEnabled() {
            load(this);
            return value;
        }

        /** Stores the setting's value and timestamp. */
        public static synchronized void save(Setting setting) {
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return;
            }
            setting.loaded = true;
            prefs.edit()
                    .putBoolean(setting.key, setting.value)
                    .putLong(setting.key + ".timestamp", setting.timestamp)
                    .apply();
        }

        static synchronized void load(Setting setting) {
            if (setting.loaded) {
                return;
            }
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return;
            }
            setting.value = prefs.getBoolean(setting.key, setting.defaultValue);
            setting.timestamp = prefs.getLong(setting.key + ".timestamp", 0L);
            setting.loaded = true;
        }
    }

    /**
     * Loads the settings and, when the auto event setup flag is older than a day and no fetch
     * runs, starts one on the SDK's executor.
     */
    public final void refresh() {
        Setting.load(featureGate);
        Setting.load(autoEventSetting);
        long now = System.currentTimeMillis();
        if (autoEventSetting.timestamp != 0L && now - autoEventSetting.timestamp < REFRESH_INTERVAL_MS) {
            return;
        }
        if (!isFetching.compareAndSet(false, true)) {
            return;
        }
        AppContext.getExecutor().execute(new AutoEventSetupTask(now));
    }

    static SharedPreferences prefs() {
        if (!AppContext.isInitialized()) {
            return null;
        }
        Context context = AppContext.getApplicationContext();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
