/*
 * Gathers the suggestion settings into one SuggestionSettingsState and publishes it through
 * StateLiveData. The owner calls startObserving, which publishes the current state at once and
 * then registers listeners on the settings manager and the item store; stopObserving removes both.
 * publishState reads the boolean preferences from SettingsManager, asks it whether search
 * suggestions are available for the search engines, and takes the current engine and the privacy
 * flag from their providers.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;

import java.util.Set;

public final class SuggestionSettingsViewModel implements StateLiveData.Owner<SuggestionSettingsState> {
    /**
     * Keys of the preferences this model reads; being a set, repeated entries are kept only once.
     */
    public final Set<String> providerKeys = ObjectUtils.setOf(new String[]{"autocomplete_omnibar", "", "", "", "enable_suggestion_provider_clipboard",
            "enable_suggestion_provider_recommendations", "enable_suggestion_provider_history",
            "enable_suggestion_provider_bookmarks", "enable_suggestion_provider_speeddials"});
    public final SettingsManager settings;
    public final ItemStore sourceProvider;
    public final SearchEngines searchEngines;
    public final Provider4<Boolean> privacyFlag;
    public final StateLiveData<SuggestionSettingsState> liveState;

    public final SettingsChangeListener2 changeListener = new SettingsChangeListener2(this, 23);
    public final SettingsObserver2 settingsObserver;

    public SuggestionSettingsViewModel(SettingsManager settings, ItemStore sourceProvider, SearchEngines searchEngines, Provider4<Boolean> privacyFlag) {
        this.settings = settings;
        this.sourceProvider = sourceProvider;
        this.searchEngines = searchEngines;
        this.privacyFlag = privacyFlag;
        liveState = new StateLiveData<SuggestionSettingsState>(this);
        settingsObserver = new SettingsObserver2(this, 1);
    }

    @Override
    public final void stopObserving() {
        settings.removeListener(settingsObserver);
        sourceProvider.removeListener(changeListener);
    }

    @Override
    public final void startObserving() {
        // Publishing before adding the listeners gives observers a state right away instead of
        // waiting for a change.
        publishState();
        settings.addListener(settingsObserver);
        sourceProvider.addListener(changeListener);
    }

    @Override
    public final LiveData<SuggestionSettingsState> getState() {
        return liveState;
    }


    public final SettingsChangeListener2 getChangeListener() {
        return changeListener;
    }

    public final void publishState() {
        final var sourceProvider = this.sourceProvider;
        SuggestionProvider2 currentEngine = sourceProvider.getState();
        boolean autocomplete = settings.getBooleanPref("autocomplete_omnibar");
        boolean recommendations = settings.getBooleanPref("enable_suggestion_provider_recommendations");
        // Unlike the other flags, this is not a stored preference: SettingsManager works it out
        // from the search engines.
        boolean searchSuggestions = settings.isSearchSuggestionAvailable(searchEngines);
        boolean clipboard = settings.getBooleanPref("enable_suggestion_provider_clipboard");
        boolean firstEmptyKeyEnabled = settings.getBooleanPref("");
        boolean secondEmptyKeyEnabled = settings.getBooleanPref("");
        boolean history = settings.getBooleanPref("enable_suggestion_provider_history");
        // Favorites counts as on only when both the bookmarks and the speed-dial providers are
        // enabled.
        boolean favorites = settings.getBooleanPref("enable_suggestion_provider_bookmarks") && settings.getBooleanPref("enable_suggestion_provider_speeddials");
        // The privacy value is passed on as it is, so a null from the provider reaches the state
        // as null.
        Boolean privacy = privacyFlag.get();
        SuggestionProvider2 engine = sourceProvider.getState();
        // The instanceof test alone would already give false for a null engine.
        boolean isGoogle = engine != null && engine instanceof GoogleSearchEngine;
        SuggestionProvider2 suggestEngine = sourceProvider.getState();
        boolean hasSuggestUrl;
        if (suggestEngine != null) {
            String suggestUrl = suggestEngine.suggestUrl;
            // A null URL is treated as empty, so null, an empty URL or a missing engine all give
            // false.
            hasSuggestUrl = !(suggestUrl == null ? "" : suggestUrl).isEmpty();
        } else {
            hasSuggestUrl = false;
        }
        var state = new SuggestionSettingsState(
                currentEngine,
                autocomplete,
                searchSuggestions,
                clipboard,
                firstEmptyKeyEnabled,
                secondEmptyKeyEnabled,
                recommendations,
                history,
                favorites,
                privacy,
                isGoogle,
                hasSuggestUrl);
        liveState.publish(state);
    }
}
