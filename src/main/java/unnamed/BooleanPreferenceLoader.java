/*
 * Callable that reads one boolean preference by key, falls back to the stored default, and returns
 * the result boxed. Because it is a Callable, the read can be run later or on another thread.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPreferenceLoader implements Callable {
    public final SharedPreferences preferences;
    public final String key;
    public final Boolean defaultValue;

    public BooleanPreferenceLoader(SharedPreferences sharedPreferences, String key, Boolean bool) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = bool;
    }

    @Override
    public final Object call() throws Exception {
        // The default is unboxed here, so a null default makes call throw NullPointerException.
        return Boolean.valueOf(this.preferences.getBoolean(this.key, this.defaultValue.booleanValue()));
    }
}
