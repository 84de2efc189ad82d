/*
 * Lazily cached boolean stored under one key in the SharedPreferences that PreferenceStore2
 * supplies. The first getValue reads the stored value, or the default if there is none, and later
 * reads return the cache. putValue writes through apply and updates the cache at once.
 */
package unnamed;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final PreferenceStore2 preferences;
    public final String key;
    public boolean cachedValue;
    public boolean loaded;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore2 preferenceStore, String key, boolean defaultValue) {
        this.preferences = preferenceStore;
        // Rejects a null or empty key up front, since every read and write uses it.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void putValue(boolean value) {
        SharedPreferences.Editor editor = this.preferences.getPreferences().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        // loaded is left as it was, so if no read has happened yet, the next getValue reads the
        // store rather than this cached value.
        this.cachedValue = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }
}
