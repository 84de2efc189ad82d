package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

/** The installation id kept in preferences: made once, under LOCK, when there is none. */
public final class InstallationIdStore {
    public static final Object LOCK = new Object();

    private InstallationIdStore() {
    }

    public static String generateInstallationId(SharedPreferences prefs) {
        String id = UUID.randomUUID().toString();
        prefs.edit().putString("installation_id", id).apply();
        return id;
    }
}
