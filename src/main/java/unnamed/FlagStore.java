/*
 * Resolves flag values from one of three sources, chosen by the flag's type: a Bundle for type 2,
 * the JSON configuration for type 1 when it holds the key, and SharedPreferences in every other
 * case. Before touching any source, resolveValue waits on a ConditionVariable. It returns the
 * flag's default until preferences are loaded. The JSON configuration is parsed again each time
 * the flag_configuration preference changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** The one store FlagsProvider reads. */
    public static final FlagStore INSTANCE = new FlagStore();

    public final Object lock = new Object();
    public final ConditionVariable ready = new ConditionVariable();
    public volatile boolean prefsLoaded = false;
    public volatile boolean initialized = false;
    public Context context;
    public SharedPreferences prefs = null;
    public Bundle bundle = new Bundle();
    public JSONObject configJson = new JSONObject();

    public final Object resolveValue(FlagDefinition spec) {
        // If the 5000 ms wait times out, the lookup fails only when initialized is still false. An
        // initialized store carries on even though ready was never opened.
        if (!ready.block(5000)) {
            synchronized (lock) {
                if (!initialized) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }

        // Checked first without the lock and then again under it. Until preferences are loaded,
        // every flag reads as its default value.
        if (!prefsLoaded || prefs == null) {
            synchronized (lock) {
                if (!prefsLoaded || prefs == null) {
                    return spec.defaultValue;
                }
            }
        }

        if (spec.type == 2) {
            var dataFromExtras = bundle;
            if (dataFromExtras == null) {
                return spec.defaultValue;
            }
            return spec.readFromBundle(dataFromExtras);
        }

        if (spec.type == 1) {
            // Use the JSON configuration when it contains this flag.
            if (configJson.has(spec.key)) {
                return spec.readFromJson(configJson);
            }
            // Otherwise fall through to reading the preferences.
        }

        // Temporarily permit disk reads and writes while reading the preferences.
        var originalPolicy = StrictMode.getThreadPolicy();
        try {
            // The relaxed policy is built from the caller's own policy. The finally block restores
            // that original policy even when the read throws.
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder(originalPolicy).permitDiskReads().permitDiskWrites().build());
            return spec.readFromPreferences(prefs);
        } finally {
            StrictMode.setThreadPolicy(originalPolicy);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences changedPrefs, String key) {
        // Changes to any other key leave configJson unchanged, as do changes that arrive before
        // prefs is set.
        if ("flag_configuration".equals(key) && prefs != null) {
            try {
                var jsonString = (String) CallableRunner.run(new ConfigHolder3(this, 2)::readFlagOverrides);
                configJson = new JSONObject(jsonString);
            } catch (JSONException e) {
                // Keep the previous configuration.
            }
        }
    }

    /** The store itself, as FlagsProvider asks for it. */
    public FlagStore get() {
        return this;
    }

    /** The flag configuration read so far. */
    public JSONObject value() {
        return configJson;
    }
}
