package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide components reached without a context: the user's settings (the "user_settings"
 * preferences of the application context).
 */
public final class AppComponents {
    private AppComponents() {
    }

    public static Settings getSettings() {
        return new Settings(AppContextHolder.context.getSharedPreferences("user_settings", Context.MODE_PRIVATE));
    }

    /** The user's settings preferences. */
    public static final class Settings {
        public final SharedPreferences prefs;

        public Settings(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Records that the install-complete notification was shown. */
        public void markInstallNotificationShown() {
            prefs.edit().putBoolean("markInstallNotificationShown", true).apply();
        }
    }
}
