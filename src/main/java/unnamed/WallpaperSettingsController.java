package unnamed;

import com.opera.android.settings.SettingsManager;
import com.opera.android.wallpaper.WallpaperManager;

/**
 * The settings manager and backdrop provider go to the base class. The other collaborators are
 * stored exactly as given, with no null checks.
 */
public final class WallpaperSettingsController extends SettingsFragmentBase<NineSlotHolder> {
    public final SpeedDialViewModel themeStore;
    public final IntFlagsHolder analytics;
    public final Tracker tracker;
    public final WallpaperManager wallpapers;
    public final BrowserEventSink scheduler;
    public final NewsDataSource resources;
    public final WallpaperPreviewModel wallpaperPreview;

    public WallpaperSettingsController(SettingsManager settingsManager, DnsProvider backdropProvider, SpeedDialViewModel themeStoreProvider, WallpaperManager wallpaperManager, Tracker trackerProvider, IntFlagsHolder analyticsProvider, BrowserEventSink schedulerProvider, NewsDataSource sourcesProvider) {
        super(settingsManager, backdropProvider);
        this.themeStore = themeStoreProvider;
        this.wallpapers = wallpaperManager;
        this.tracker = trackerProvider;
        this.analytics = analyticsProvider;
        this.scheduler = schedulerProvider;
        this.resources = sourcesProvider;
        this.wallpaperPreview = new WallpaperPreviewModel(wallpaperManager);
    }
}
