/*
 * Keeps one process-wide instance, created lazily under a shared lock, that reads install details
 * from the app's default SharedPreferences. readInstallTime parses the string under
 * "persistent.installTime" as a JSON array of install time, last update time and an optional id.
 * It returns null when that value is missing, empty or cannot be parsed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

//  This class is a utility for retrieving the app install details from
//    shared preferences.

public final class InstallTimeStore {

    /**
     * readInstallTime casts this to PreferencesSource, so that is the only implementation that can
     * be passed in.
     */
    public final InstallTimeSource store;

    public static InstallTimeStore instance;

    public static final Object lock = new Object();

    public InstallTimeStore(PreferencesSource source) {
        this.store = source;
    }

    public static InstallTimeStore getInstance(Context context) {
        // Holding the lock makes the null check and the creation one step, so concurrent first
        // callers share one instance; the Context passed on later calls is ignored.
        synchronized (lock) {
            if (instance == null)
                instance = new InstallTimeStore(new PreferencesSource(context));

            return instance;
        }
    }


    //  This interface separates the data source implementation
    //    (SharedPreferences) from the logic for reading install details.

    public interface InstallTimeSource { }

    public static final class PreferencesSource implements InstallTimeSource {

        public final SharedPreferences prefs;

        public PreferencesSource(Context context) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

    }


    //  Immutable value holder for the install details read from shared preferences.

    public static final class InstallTimeInfo {

        public final String installId;

        public final long installTime;

        public final long lastUpdateTime;

        public static final InstallTimeInfo EMPTY = new InstallTimeInfo(0L, 0L, null);

        public InstallTimeInfo(long installTime, long lastUpdateTime, String installId) {
            this.installTime = installTime;
            this.lastUpdateTime = lastUpdateTime;
            this.installId = installId;
        }

    }


    //  Retrieves the persisted install details from shared preferences.

    public final InstallTimeInfo readInstallTime() {
        SharedPreferences prefs = ((PreferencesSource) this.store).prefs;

        InstallTimeInfo info = null;
        // The null default plus TextUtils.isEmpty treat a missing key and an empty string the same
        // way: info stays null.
        String ts = prefs.getString("persistent.installTime", (String) null);

        if (!TextUtils.isEmpty(ts)) {
            try {
                JSONArray time = new JSONArray(ts);
                // getLong throws JSONException when the array has fewer than two elements or they
                // are not numbers; the catch then leaves info null. For example, "[1000,2000]"
                // yields install time 1000 and last update time 2000.
                long installTime = time.getLong(0);
                long lastUpdateTime = time.getLong(1);
                // The third element is optional: optString returns the null fallback when it is
                // absent.
                String id = StringUtils.nullIfEmpty(time.optString(2, null));
                info = new InstallTimeInfo(installTime, lastUpdateTime, id);
            } catch (JSONException ignored) {
            }
        }

        return info;
    }

}
