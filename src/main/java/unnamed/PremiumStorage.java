package unnamed;

import android.content.SharedPreferences;

/**
 * The stored premium status: its preferences hold "last_response" and "info_data" (ChangeDispatcher
 * kind 3 clears them on a change of account), and the expiry and active flag beside them.
 */
public final class PremiumStorage {
    public final LazyValue<SharedPreferences> preferences;

    public PremiumStorage(LazyValue<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    public final void setExpiry(long expiry) {
        preferences.get().edit().putLong("expiry", expiry).apply();
    }

    public final void setInfoData(String infoData) {
        preferences.get().edit().putString("info_data", infoData).apply();
    }

    public final void setActive(boolean active) {
        preferences.get().edit().putBoolean("active", active).apply();
    }
}
