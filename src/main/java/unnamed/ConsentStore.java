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
}
