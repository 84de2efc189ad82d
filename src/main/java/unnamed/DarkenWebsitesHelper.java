package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.ThemeHost;

public abstract class DarkenWebsitesHelper {

    /**
     * Decides whether the website loaded into the web view has to be darkened.
     *
     * @param context in order to read the settings
     * @param state   theme state checked for the dark theme
     * @return {@code true} if the website has to be darkened
     */
    public static boolean shouldDarkenWebsite(Context context, ThemeHost.NightModeState state) {
        SettingsManager settingsManager =
                ((OperaApplication) context.getApplicationContext()).getSettingsManager();
        // && binds tighter than ||, so this is true when darken_websites, the night-mode switch
        // theme and night mode all hold, or when darken_websites_dark_theme holds and the dark
        // theme is active.
        return settingsManager.getBooleanPref(
                "darken_websites") &&
                settingsManager.isNightModeSwitchTheme() &&
                com.opera.android.nightmode.NightMode.isEnabled() ||
                settingsManager.getBooleanPref("darken_websites_dark_theme") &&
                        settingsManager.isDarkThemeActive(state);
    }
}
