package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.settings.SettingsManager;

/**
 * The locale part of the browser settings (ComponentFactory.createLocalizeSettings: one per call,
 * reading the "localize" preferences). Its state is what the browser settings page renders.
 */
public final class LocalizeSettings implements StateLiveData.Owner<Object> {
    public final SettingsManager settingsManager;
    public final SharedPreferences preferences;
    public final DefaultBrowserPrompt defaultBrowserPrompt;
    public final LanguageRepository2 languageRepository;
    public final StateLiveData<Object> state;

    public LocalizeSettings(SettingsManager settingsManager, SharedPreferences preferences, DefaultBrowserPrompt defaultBrowserPrompt, LanguageRepository2 languageRepository) {
        this.settingsManager = settingsManager;
        this.preferences = preferences;
        this.defaultBrowserPrompt = defaultBrowserPrompt;
        this.languageRepository = languageRepository;
        this.state = new StateLiveData<>(this);
    }

    @Override
    public LiveData<Object> getState() {
        return this.state;
    }

    @Override
    public void startObserving() {
    }

    @Override
    public void stopObserving() {
    }
}
