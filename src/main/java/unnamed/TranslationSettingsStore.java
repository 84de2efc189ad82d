/*
 * Supplies a LiveData of translation state built from the app language preference, the translation
 * settings and the known translation methods. While observed, a settings listener rebuilds the
 * state when one of three translation keys changes. The repository's languages LiveData is also
 * added as a source through languageListener. startObserving and stopObserving must be paired,
 * since each adds or removes the same listener and source.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;

import java.util.Set;

public final class TranslationSettingsStore implements StateLiveData.Owner<StateKey> {

    public final SettingsManager settingsManager;
    public final SharedPreferences prefs;
    public final LanguageRepository2 translator;
    public final Set<String> translationPrefKeys;

    /**
     * Starts as the empty set and is passed unchanged into every StateKey built here.
     */
    public Set<? extends LanguageEntryInfo> translationMethods;

    /**
     * The LiveData added as a source, kept so stopObserving removes exactly that one; it is null
     * while not observing.
     */
    public ValueLiveData subscription;

    public final StateLiveData<StateKey> stateLiveData;
    public final SettingsListener prefsListener;
    public final DispatchingCallback languageListener;

    public TranslationSettingsStore(
            SettingsManager settingsManager,
            SharedPreferences prefs,
            LanguageRepository2 translator) {
        this.settingsManager = settingsManager;
        this.prefs = prefs;
        this.translator = translator;

        this.stateLiveData = new StateLiveData<>(this);
        // language_code is not in this set, so a change to it alone does not rebuild the state
        // through this listener.
        this.translationPrefKeys =
                CommonUtils.setOf(
                        new String[] {
                            "translate_web_pages_enabled",
                            "translate_web_pages_to_language",
                            "translate_web_pages_backup_translation_method_enabled"
                        });
        // Only the translation settings rebuild the state.
        this.prefsListener = key -> {
            if (translationPrefKeys.contains(key)) {
                refreshState();
            }
        };
        this.languageListener = new DispatchingCallback(this, 4);
        this.translationMethods = EmptySets.INSTANCE;
    }

    @Override
    public final void stopObserving() {
        ValueLiveData valueLiveData = subscription;
        if (valueLiveData != null) {
            // The settings listener is removed even if no source was added.
            stateLiveData.removeSource(valueLiveData);
        }
        this.subscription = null;
        SettingsListener listener = prefsListener;
        settingsManager.removeListener(listener);
    }

    @Override
    public final void startObserving() {
        // Refreshes before subscribing, so observers get a current value at once rather than
        // waiting for a change.
        refreshState();
        SettingsListener listener = prefsListener;
        settingsManager.addListener(listener);
        ValueLiveData valueLiveData = translator.store.languages;
        DispatchingCallback dispatchingCallback = languageListener;
        // Changes to the languages LiveData go to languageListener, not straight to refreshState.
        stateLiveData.addSource(valueLiveData, dispatchingCallback);
        this.subscription = valueLiveData;
    }

    @Override
    public final LiveData<StateKey> getState() {
        return stateLiveData;
    }

    public final void refreshState() {
        LanguageRepository2 languageRepository = translator;
        SettingsManager settingsManager = this.settingsManager;
        StateKey stateKey =
                new StateKey(
                        (LocaleParser.parse(prefs.getString("language_code", null))).language,
                        new TranslationSettings(
                                languageRepository.getTargetLanguage(),
                                settingsManager.getBooleanPref(
                                        "translate_web_pages_enabled"),
                                languageRepository.getTranslationMethod(true),
                                settingsManager.getBooleanPref(
                                        "translate_web_pages_backup_translation_method_enabled")),
                        translationMethods);
        // setValue dispatches synchronously and, under LiveData rules, must run on the main
        // thread.
        stateLiveData.setValue(stateKey);
    }
}
