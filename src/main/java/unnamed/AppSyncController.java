package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Keeps the engine's copy of the news backend in step with the app's feed mode: the mode is
 * worked out at start and handed on each time it changes.
 */
public final class AppSyncController implements AppFeatures.Listener {
    public final SettingsManager settings;

    public AppSyncController(SettingsManager settings, AppFeatures features) {
        this.settings = settings;
        features.addListener(this);
        features.ensureLoaded();
        onFeedModeChanged(features.mode);
    }

    @Override
    public final void onFeedModeChanged(FeedMode mode) {
        settings.syncIntToNative(mode.code, AppFeatures.BACKEND_KEY);
    }
}
