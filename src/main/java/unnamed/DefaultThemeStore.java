package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;
import com.opera.android.wallpaper.WallpaperManager;

/**
 * The start page settings' state (ComponentFactory makes it; WallpaperSettingsController keeps it
 * as themeStore and StartPageSettingsFragment shows getState()): the suggested wallpapers with the
 * current one selected, and the start page switches, each shown and set from the setting its
 * switch stores. It is published again on every setting change.
 */
public final class DefaultThemeStore implements SettingsListener {
    public final SettingsManager settingsManager;
    public final WallpaperManager wallpaperManager;
    public final PackageInfoCache packageInfoCache;
    public final ViewState viewState;
    public final com.opera.android.shakewin.IFlags flags;
    public final AppFeatures appFeatures;
    public final ValueLiveData<NineSlotHolder> state = new ValueLiveData<>();

    public DefaultThemeStore(SettingsManager settingsManager, WallpaperManager wallpaperManager, PackageInfoCache packageInfoCache,
            ViewState viewState, com.opera.android.shakewin.IFlags flags, AppFeatures appFeatures) {
        this.settingsManager = settingsManager;
        this.wallpaperManager = wallpaperManager;
        this.packageInfoCache = packageInfoCache;
        this.viewState = viewState;
        this.flags = flags;
        this.appFeatures = appFeatures;
        settingsManager.addListener(this);
        refresh();
    }

    public final LiveData<NineSlotHolder> getState() {
        return state;
    }

    @Override
    public final void onSettingChanged(String key) {
        refresh();
    }

    /** A switch shown and set from its setting. */
    private SwitchState fromSetting(String key) {
        return new SwitchState(true, settingsManager.getBooleanPref(key));
    }

    /**
     * Builds the state: wallpapers, then the customize shortcut, explore, live scores, news, shake
     * win, speed dial, sponsored sites and suggested sites switches (the order the screen binds
     * them in).
     */
    public final void refresh() {
        WallpaperGroup wallpapers = new WallpaperGroup(wallpaperManager.getSuggestedWallpapers(), null);
        wallpapers.id = wallpaperManager.getCurrentWallpaperId();
        // The explore switch stores no setting, so it has nothing to show.
        SwitchState explore = new SwitchState(false, false);
        state.setValue(new NineSlotHolder(wallpapers,
                fromSetting("enable_start_page_customize_button"),
                explore,
                fromSetting("live_scores_enabled"),
                fromSetting("enable_newsfeed"),
                fromSetting("enable_shake_win_feature"),
                fromSetting("speed_dial.enabled"),
                fromSetting("start_page.sponsored_sites"),
                fromSetting("start_page.suggested_sites")));
    }
}
