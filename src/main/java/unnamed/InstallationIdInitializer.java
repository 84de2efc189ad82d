package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Adds an installation ID to preferences if it doesn't exist.
 */
public final class InstallationIdInitializer implements ValueConsumer<SharedPreferences> {
    @Override
    public void accept(SharedPreferences prefs) {
        // Holding the lock across the check and the generation stops two callers both creating an
        // ID; an empty string counts as missing.
        synchronized (InstallationIdStore.LOCK) {
            if (TextUtils.isEmpty(prefs.getString("installation_id", null))) {
                InstallationIdStore.generateInstallationId(prefs);
            }
        }
    }
}
