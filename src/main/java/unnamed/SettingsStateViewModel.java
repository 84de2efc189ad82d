/*
 * Publishes a state that combines feed availability with a settings flag to LiveData observers.
 * startObserving refreshes once and then registers refreshTask with the settings, and
 * stopObserving removes it again. Each refresh recomputes the state and publishes a new ScopedKey.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;

public final class SettingsStateViewModel implements StateLiveData.Owner<ScopedKey> {
    public final AppFeatures features;

    public final Provider4<Boolean> enabledSupplier;

    public final SettingsManager settings;

    public final StateLiveData<ScopedKey> liveState = new StateLiveData<>(this);

    public final SettingsCallback refreshTask = new SettingsCallback(this, 6);

    public SettingsStateViewModel(final AppFeatures features, final CaseSupplier enabledSupplier, final SettingsManager settings) {
        this.features = features;
        this.enabledSupplier = enabledSupplier;
        this.settings = settings;
    }

    @Override
    public void stopObserving() {
        settings.removeListener(refreshTask);
    }

    @Override
    public void startObserving() {
        // Refreshing before the listener is added gives observers a current value without waiting
        // for a settings change.
        refreshState();
        settings.addListener(refreshTask);
    }

    @Override
    public LiveData<ScopedKey> getState() {
        return liveState;
    }

    public void refreshState() {
        final FeedState feedState;
        final boolean newsfeedAvailable;
        // The feed counts as available only when the newsfeed setting is on, the feature mode
        // after refresh is not None, and the supplier returns true; the supplier is not consulted
        // otherwise.
        if (settings.isNewsfeedEnabled()) {
            features.refresh();
            newsfeedAvailable = features.mode != FeedMode.None &&
                                enabledSupplier.get();
        } else {
            newsfeedAvailable = false;
        }

        if (newsfeedAvailable) {
            final boolean feedFlag = settings.getBooleanPref("");

            feedState = new FeedState.Enabled(feedFlag);
        } else {
            feedState = FeedState.Disabled.INSTANCE;
        }

        final boolean stateFlag = settings.getBooleanPref("");

        final ScopedKey state = new ScopedKey(feedState, stateFlag);
        liveState.publish(state);
    }
}
