package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The crash handler's preferences ("crashhandler"): the number of crashes so far ("crash.count",
 * raised when the app crashes) and the installation id.
 */
public final class CrashCounter {
    /** The crash handler's preferences, set by the application in the main process. */
    public static final AtomicReference<SharedPreferencesSupplier> prefsRef = new AtomicReference<>();
    /** Guards reading and creating the installation id. */
    public static final Object lock = new Object();

    private static final String COUNT = "crash.count";

    private CrashCounter() {
    }

    public static SharedPreferences getPrefs() {
        return prefsRef.get().get();
    }

    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    public static SharedPreferences getInstance() {
        return getPrefs();
    }

    public static int getCount() {
        return getPrefs().getInt(COUNT, 0);
    }

    public static int current() {
        return getCount();
    }

    public static void reset(SharedPreferences prefs) {
        prefs.edit().remove(COUNT).remove("crash.count.delta.base").apply();
    }

    /** Makes and stores a new installation id; the caller holds the lock. */
    public static String createInstallationId(SharedPreferences prefs) {
        String id = UUID.randomUUID().toString();
        prefs.edit().putString("installation_id", id).apply();
        return id;
    }

    public static String generateInstallationId(SharedPreferences prefs) {
        return createInstallationId(prefs);
    }
}
