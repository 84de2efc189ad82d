package unnamed;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final PreferenceStore2 preferences;
    public final String key;
    public boolean cachedValue;
    public boolean loaded;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore2 preferenceStore, String str, boolean z) {
        this.preferences = preferenceStore;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = z;
    }

    /**
     * putValue does not set loaded, so the first getValue still reads from preferences and
     * overwrites the cache.
     */
    public final void putValue(boolean z) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        this.cachedValue = z;
    }

    public final boolean getValue() {
        // Read once on first access. Later changes made elsewhere to this key are not seen.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }
}
