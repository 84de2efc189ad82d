/*
 * Callable that reads one long preference when called, returning the default if the key is not
 * stored.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceLongReader implements Callable {
    public final Long defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public PreferenceLongReader(SharedPreferences sharedPreferences, String key, Long defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // Unboxing here means a null default throws NullPointerException even when the key exists.
        long defaultLong = this.defaultValue;
        return this.preferences.getLong(this.key, defaultLong);
    }
}
