package unnamed;

import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.ThemeHost;

/**
 * The appearance section of the settings (ComponentFactory.createThemeSettings: one per night
 * mode settings screen and per settings search): the settings, the night mode state and its
 * scheduler it works on.
 */
public final class ThemeSettings {
    public final SettingsManager settingsManager;
    public final ThemeHost.NightModeState nightModeState;
    public final NightModeScheduler nightModeScheduler;

    public ThemeSettings(SettingsManager settingsManager, ThemeHost.NightModeState nightModeState, NightModeScheduler nightModeScheduler) {
        this.settingsManager = settingsManager;
        this.nightModeState = nightModeState;
        this.nightModeScheduler = nightModeScheduler;
    }
}
