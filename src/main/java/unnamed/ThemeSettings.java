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

    /**
     * What the appearance page shows: every theme and accent colour with the stored ones selected
     * (following the system's theme needs its dark theme, Android 10 on), and the darkening of
     * websites in the dark theme as its switch. Nothing in the app fills the page's labs row or
     * its optional section, so both stay hidden.
     */
    public final AppearanceState appearanceState() {
        SettingsState settings = new SettingsState(java.util.Arrays.asList(SettingsManager.Theme.values()),
                SettingsManager.Theme.values()[settingsManager.getIntPref("app_theme")],
                java.util.Arrays.asList(SettingsManager.AccentColor.values()),
                SettingsManager.AccentColor.values()[settingsManager.getIntPref("app_theme_accent")],
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q);
        return new AppearanceState(settings, new LabsState(false, false, false),
                settingsManager.getBooleanPref("darken_websites_dark_theme"), SectionState.Hidden.INSTANCE);
    }

    /**
     * The app update as the main menu's update tile acts on it: mode is the UpdateChecker state
     * (1 none .. 4 downloaded), wallpaperMode which step a tap takes (1 start the download, 2 install
     * the downloaded update, 0 none), manager the update manager that takes it.
     */
    public static final class State {
        public final int mode;
        public final int wallpaperMode;
        public final FlexibleUpdateManager manager;

        public State(int mode, int wallpaperMode, FlexibleUpdateManager manager) {
            this.mode = mode;
            this.wallpaperMode = wallpaperMode;
            this.manager = manager;
        }
    }

    /** Checks the app update again and gives its state. */
    public static State load(android.content.Context context) {
        UpdateChecker.Result result = UpdateChecker.check(context);
        int step = result.state == UpdateChecker.AVAILABLE ? 1 : result.state == UpdateChecker.DOWNLOADED ? 2 : 0;
        return new State(result.state, step, result.manager);
    }

    /** Takes the update's next step: starts the download of an available update, or installs a downloaded one. */
    public static void apply(com.opera.android.BrowserActivity activity, State state) {
        if (state.mode == UpdateChecker.AVAILABLE) {
            state.manager.startFlexibleUpdate(activity, false);
        } else if (state.mode == UpdateChecker.DOWNLOADED) {
            state.manager.appUpdateManager.completeUpdate();
        }
    }
}
