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

    private SharedPreferences prefs() {
        return (SharedPreferences) preferences.get();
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
}
