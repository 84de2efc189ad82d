package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.GeneralPrefs;

/**
 * The news configuration bundle in use (what the engine and Leanplum are told): the one chosen
 * and kept in the general preferences ("config_bundle.active"), else the bundle the install came
 * with ("config_bundle.default"). Other users know it as the config bundle cache.
 */
public final class NewsCache {
    public final Object lock = new Object();
    public final SharedPreferences prefs;
    /** The chosen bundle, or null while none is chosen. Read and written under lock. */
    public String bundle;

    public NewsCache(Context context) {
        this.prefs = GeneralPrefs.getInstance(context).prefs;
        this.bundle = prefs.getString(GeneralPrefs.ACTIVE_BUNDLE.key, null);
    }

    /** The bundle the install came with, or null when it came with none. */
    public String defaultBundle() {
        return prefs.getString("config_bundle.default", null);
    }

    /** The bundle in use: the chosen one, else the install's. */
    public String getConfigBundle() {
        String value;
        synchronized (lock) {
            value = bundle;
        }
        return value != null ? value : defaultBundle();
    }

    /** Chooses the bundle (null: back to the install's) and keeps the choice. */
    public void setConfigBundle(String value) {
        synchronized (lock) {
            bundle = value;
        }
        if (value == null) {
            prefs.edit().remove(GeneralPrefs.ACTIVE_BUNDLE.key).apply();
        } else {
            prefs.edit().putString(GeneralPrefs.ACTIVE_BUNDLE.key, value).apply();
        }
    }
}
