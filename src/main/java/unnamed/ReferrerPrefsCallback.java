package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Runs when the "install_referrer" preferences are loaded at start-up. On a fresh install any
 * values found there came from an earlier install (restored by a backup): they are not this
 * install's referrer and are dropped, so the Play referrer query that follows stores its own.
 */
public final class ReferrerPrefsCallback implements PrefsMigration {
    public final Context context;
    public final boolean freshInstall;

    public ReferrerPrefsCallback(Context context, boolean freshInstall) {
        this.context = context;
        this.freshInstall = freshInstall;
    }

    @Override
    public final void migrate(SharedPreferences prefs) {
        if (freshInstall && !prefs.getAll().isEmpty()) {
            prefs.edit().clear().apply();
        }
    }
}
