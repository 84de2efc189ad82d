package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.api.Callback;

import java.util.Map;

/**
 * The install's attribution values (the install referrer's UTM source): DispatchRunnable5 kind 20
 * reads the campaign from the referrer and has the reporter send it once it changed.
 */
public final class InstallAttribution {
    public final Reporter reporter;

    public InstallAttribution(Reporter reporter) {
        this.reporter = reporter;
    }

    /** Keeps the values last reported, so that an unchanged value is not reported again. */
    public static final class Store {
        public final SharedPreferences prefs;

        public Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Stores the value; true when it differs from the one stored before. */
        public boolean putIfChanged(String key, String value) {
            String previous = prefs.getString(key, null);
            if (value.equals(previous)) {
                return false;
            }
            prefs.edit().putString(key, value).apply();
            return true;
        }
    }

    /** Hands the changed values to the sink it was given (the analytics that records them). */
    public static final class Reporter {
        public final Context context;
        public final Store store;
        public final Callback<Map<String, String>> sink;

        public Reporter(Context context, Store store, Callback<Map<String, String>> sink) {
            this.context = context;
            this.store = store;
            this.sink = sink;
        }

        public void report(Map<String, String> values) {
            sink.onResult(values);
        }
    }
}
