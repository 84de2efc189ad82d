package unnamed;

import android.app.Activity;

/**
 * All section models of the settings, built together for the settings search
 * (ComponentFactory's SearchViewModel branch); each part is kept as given.
 */
public final class SettingsBundle {
    public final Activity activity;
    public final ThemeSettings themeSettings;
    public final LocalizeSettings localizeSettings;
    public final TranslationSettingsStore translationSettings;
    public final NewsSettingsViewModel newsSettings;
    public final SettingsStateViewModel settingsState;
    public final StateViewModel stateViewModel;
    public final SpeedDialStateProvider speedDialState;
    public final DefaultThemeStore themeStore;
    public final SyncModelState syncState;
    public final SuggestionSettingsViewModel suggestionSettings;
    public final VpnStateViewModel vpnState;

    public SettingsBundle(Activity activity, ThemeSettings themeSettings, LocalizeSettings localizeSettings, TranslationSettingsStore translationSettings, NewsSettingsViewModel newsSettings, SettingsStateViewModel settingsState, StateViewModel stateViewModel, SpeedDialStateProvider speedDialState, DefaultThemeStore themeStore, SyncModelState syncState, SuggestionSettingsViewModel suggestionSettings, VpnStateViewModel vpnState) {
        this.activity = activity;
        this.themeSettings = themeSettings;
        this.localizeSettings = localizeSettings;
        this.translationSettings = translationSettings;
        this.newsSettings = newsSettings;
        this.settingsState = settingsState;
        this.stateViewModel = stateViewModel;
        this.speedDialState = speedDialState;
        this.themeStore = themeStore;
        this.syncState = syncState;
        this.suggestionSettings = suggestionSettings;
        this.vpnState = vpnState;
    }
}
