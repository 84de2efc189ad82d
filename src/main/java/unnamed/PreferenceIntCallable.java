/*
 * Callable that reads one int preference when called, returning the stored value or the default
 * when the key is absent. The Integer default is unboxed, so a null default throws
 * NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceIntCallable implements Callable {
    public final SharedPreferences preferences;
    public final String key;
    public final Integer defaultValue;

    public PreferenceIntCallable(SharedPreferences prefs, String key, Integer defaultValue) {
        this.preferences = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        return preferences.getInt(key, defaultValue);
    }
}
