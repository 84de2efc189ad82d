package unnamed;

import android.content.SharedPreferences;

/**
 * Runs when the crash handler's preferences are loaded: an installation without an id gets one,
 * so crash reports always carry it.
 */
public final class CrashPrefsListener implements PrefsMigration {
    @Override
    public final void migrate(SharedPreferences prefs) {
        synchronized (CrashCounter.lock) {
            if (!prefs.contains("installation_id")) {
                CrashCounter.createInstallationId(prefs);
            }
        }
    }
}
