package unnamed;

import android.content.SharedPreferences;

/**
 * The consents asked for at onboarding, as flags (1, 8, 16, 32, 64): which were asked is kept in
 * the preferences, and the ones not asked yet are pending.
 */
public class ConsentStore {
    /** Every consent onboarding asks for. */
    public static final int ALL_CONSENTS = 1 | 8 | 16 | 32 | 64;

    public final SharedPreferencesSupplier preferences;

    public ConsentStore(SharedPreferencesSupplier preferences) {
        this.preferences = preferences;
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public final SharedPreferences prefs() {
        return preferences.get();
    }

    public final void markAsked(int flags) {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt("consents.asked", prefs.getInt("consents.asked", 0) | flags).apply();
    }

    /** The consents not asked for yet, as flags. */
    public final int pendingConsents() {
        return ALL_CONSENTS & ~prefs().getInt("consents.asked", 0);
    }
    /**
     * The consent defaults the remote config gives: whether the consents asked depend on the
     * region (inside the EEA or not), and the consent flags granted by default otherwise.
     */
    public static final class ConsentDefaults {
        public final boolean regionDependent;
        public final int defaultFlags;

        public ConsentDefaults(boolean regionDependent, int defaultFlags) {
            this.regionDependent = regionDependent;
            this.defaultFlags = defaultFlags;
        }
    }

    /** The consent defaults last pushed by the remote config; none (not region-dependent, no flags) until then. */
    public final java.util.concurrent.atomic.AtomicReference<ConsentDefaults> remoteConfig =
            new java.util.concurrent.atomic.AtomicReference<>(new ConsentDefaults(false, 0));

    // The measurement's use of this store (TaskRunnable5): its saved consent source and settings,
    // the measurement-enabled flag and the deferred collection flag live in the same preferences.

    /** The measurement this store belongs to, when the measurement uses it. */
    public Object owner;
    public boolean initialized;
    /** Where the deferred collection flag is kept; set by prepare. */
    public SharedPreferences deferredPrefs;

    /** Readies the store for the measurement: the deferred flag is kept in these preferences. */
    public final void prepare() {
        this.deferredPrefs = prefs();
    }

    /** Called before each read or write by the measurement; the preferences need no further setup. */
    public final void init() {
    }

    /** The consent settings saved for the measurement; none is saved through this store, so the default. */
    public final ConsentSettings consentSettings() {
        return ConsentSettings.DEFAULT;
    }

    /** Whether settings from this source may replace the saved ones: a lower source number wins (100 when none saved). */
    public final boolean supportsSource(int source) {
        return source <= prefs().getInt("consent_source", 100);
    }

    /** The saved measurement-enabled flag, or null when none is saved. */
    public final Boolean readBoolean() {
        SharedPreferences prefs = prefs();
        return prefs.contains("measurement_enabled") ? Boolean.valueOf(prefs.getBoolean("measurement_enabled", true)) : null;
    }

    public final void saveBoolean(Boolean enabled) {
        SharedPreferences.Editor editor = prefs().edit();
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled);
        } else {
            editor.remove("measurement_enabled");
        }
        editor.apply();
    }

    /** Saves whether analytics collection is deferred. */
    public final void setDeferred(boolean deferred) {
        SharedPreferences prefs = this.deferredPrefs != null ? this.deferredPrefs : prefs();
        prefs.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
