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

    /** Rebuilds the state when a setting changes while the page observes it. */
    public final SettingsListener settingsListener = key -> refreshState();

    /**
     * What the browser settings page shows: the app's language (the "localize" preferences'
     * language_code, as the language settings read it) and where new tabs open (tab_disposition).
     */
    public static final class State {
        public final String language;
        public final SettingsManager.TabDisposition newTabs;

        public State(String language, SettingsManager.TabDisposition newTabs) {
            this.language = language;
            this.newTabs = newTabs;
        }
    }

    /** Publishes the state from the settings and preferences as they are now. */
    public final void refreshState() {
        state.setValue(new State(LocaleParser.parse(preferences.getString("language_code", null)).language,
                SettingsManager.TabDisposition.values()[settingsManager.getIntPref("tab_disposition")]));
    }

    @Override
    public void startObserving() {
        refreshState();
        settingsManager.addListener(settingsListener);
    }

    @Override
    public void stopObserving() {
        settingsManager.removeListener(settingsListener);
    }
}
