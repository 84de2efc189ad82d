/*
 * Publishes a site settings snapshot as LiveData. Each start reads the enabled flag from a
 * context-backed provider and the repository's isEnabled result and pushes both together. stop
 * does nothing, so the state stays at the last snapshot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

public final class StateViewModel implements ResultSource {
    public final Provider4<Boolean> enabledLiveData;
    public final LanguageRepository2 settingsProvider;
    public final StateLiveData<SiteSettingsState> stateLiveData;

    public StateViewModel(Activity activity, LanguageRepository2 settingsProvider) {
        super();
        // Only the application context is passed on to the provider, not the activity.
        Context appContext = activity.getApplicationContext();
        enabledLiveData = new ContextBooleanProvider(appContext, 5);
        this.settingsProvider = settingsProvider;
        stateLiveData = new StateLiveData<>(this);
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void start() {
        boolean settingsFlag = settingsProvider.isEnabled();
        Boolean enabled = enabledLiveData.get();
        SiteSettingsState state = new SiteSettingsState(enabled, settingsFlag);
        stateLiveData.update(state);
    }

    @Override
    public final LiveData<SiteSettingsState> getState() {
        return stateLiveData;
    }
}
