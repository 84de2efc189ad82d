package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement a service connection works for (ConditionalHost.measurement): its logger, its
 * saved settings (consent, and the app instance id kept across starts) and its identity state
 * (the app instance id in use now). Each part is set up before use; the require checks fail on
 * one that is missing.
 */
public final class MeasurementCore {
    public final Logger2 logger;
    public final Settings settings;
    public final IdentityState identityState;

    public MeasurementCore(Logger2 logger, Settings settings, IdentityState identityState) {
        this.logger = logger;
        this.settings = settings;
        this.identityState = identityState;
    }

    public static void requireLogger(Logger2 logger) {
        requireCreated(logger);
    }

    public static void requireSettings(Settings settings) {
        requireCreated(settings);
    }

    public static void requireIdentityState(IdentityState identityState) {
        requireCreated(identityState);
    }

    private static void requireCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The measurement's saved settings: the consent store and the app instance id preference. */
    public static final class Settings {
        public final ConsentStore store;
        public final StringPreference instanceIdPreference;

        public Settings(ConsentStore store) {
            this.store = store;
            this.instanceIdPreference = new StringPreference(store, "app_instance_id");
        }

        /** The consent saved for the measurement. */
        public final ConsentSettings consent() {
            return store.consentSettings();
        }
    }

    /** A string kept under one key of the consent store's preferences; null removes it. */
    public static final class StringPreference {
        public final ConsentStore store;
        public final String key;

        public StringPreference(ConsentStore store, String key) {
            this.store = store;
            this.key = key;
        }

        public final String load() {
            return store.prefs().getString(key, null);
        }

        public final void store(String value) {
            SharedPreferences.Editor editor = store.prefs().edit();
            if (value != null) {
                editor.putString(key, value);
            } else {
                editor.remove(key);
            }
            editor.apply();
        }
    }

    /** The app instance id in use now; null until one is fetched or after consent is withdrawn. */
    public static final class IdentityState {
        public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    }
}
