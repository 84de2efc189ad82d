package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Reports the feature set the server turned on (remote config OFA_FEATURES) with the news user
 * state, each time a set is loaded, and whether the news feed is on with it.
 */
public final class ContentSyncController implements ContentCache.Listener {
    public final SettingsManager settings;
    public final PackageInfoCache features;
    public final NewsDataSource userState;

    public ContentSyncController(SettingsManager settings, PackageInfoCache features, NewsDataSource userState) {
        this.settings = settings;
        this.features = features;
        this.userState = userState;
        features.addListener(this);
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            userState.record("features", features.getInfo().flags, settings.isNewsfeedEnabled());
        }
    }
}
