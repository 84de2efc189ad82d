/*
 * Settings controller for wallpaper choices that holds its dependencies and a preview model. The
 * settings manager and backdrop provider go to the base class. The rest are stored in fields whose
 * names differ from the parameter names; for example, trackerProvider is stored in tracker and
 * sourcesProvider in resources.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;
import com.opera.android.wallpaper.WallpaperManager;

public final class WallpaperSettingsController extends SettingsFragmentBase<NineSlotHolder> {
    public final DefaultThemeStore themeStore;
    public final IntFlagsHolder analytics;
    public final SettingsNavigator tracker;
    public final WallpaperManager wallpapers;
    public final BrowserEventSink scheduler;
    public final NewsDataSource resources;
    public final WallpaperPreviewModel wallpaperPreview;

    public WallpaperSettingsController(SettingsManager settingsManager, DnsProvider backdropProvider, DefaultThemeStore themeStoreProvider, WallpaperManager wallpaperManager, SettingsNavigator trackerProvider, IntFlagsHolder analyticsProvider, BrowserEventSink schedulerProvider, NewsDataSource sourcesProvider) {
        super(settingsManager, backdropProvider);
        this.themeStore = themeStoreProvider;
        this.wallpapers = wallpaperManager;
        this.tracker = trackerProvider;
        this.analytics = analyticsProvider;
        this.scheduler = schedulerProvider;
        this.resources = sourcesProvider;
        // The preview model shares the same wallpaper manager that is stored in the wallpapers
        // field.
        this.wallpaperPreview = new WallpaperPreviewModel(wallpaperManager);
    }
}
