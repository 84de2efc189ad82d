package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Hands the feature set the server turned on (remote config OFA_FEATURES) to the browser engine
 * each time a set is loaded, so the engine's features follow the app's.
 */
public final class ChromeSync implements ContentCache.Listener {
    public final SettingsManager settings;
    public final PackageInfoCache features;

    public ChromeSync(SettingsManager settings, PackageInfoCache features) {
        this.settings = settings;
        this.features = features;
        features.addListener(this);
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            settings.syncIntToNative(features.getInfo().flags, "ofa_features");
        }
    }
}
