package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Reports whether data sync (bookmarks and the rest) is on, each time the server's feature set
 * (remote config OFA_FEATURES) is loaded.
 */
public final class BookmarkSyncController implements ContentCache.Listener {
    public final PackageInfoCache features;
    public final SettingsManager settings;
    public final BrowserEventSink events;

    public BookmarkSyncController(PackageInfoCache features, SettingsManager settings, BrowserEventSink events) {
        this.features = features;
        this.settings = settings;
        this.events = events;
        features.addListener(this);
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            events.onDataSync(settings.isSyncEnabled());
        }
    }
}
