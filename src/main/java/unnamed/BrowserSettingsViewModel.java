package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.settings.SettingsManager;

/**
 * The browser settings page's model (default browser, startup, new tabs, language); its state is
 * the locale settings' state.
 */
public final class BrowserSettingsViewModel extends SettingsFragmentBase<Object> {
    public final DefaultBrowserPrompt defaultBrowserPrompt;
    public final LanguageRepository2 languageRepository;
    public final LocalizeSettings stateHolder;
    public final TranslationHelper translationHelper;

    public BrowserSettingsViewModel(SettingsActions host, SettingsManager settingsManager, DefaultBrowserPrompt defaultBrowserPrompt, LanguageRepository2 languageRepository, LocalizeSettings stateHolder, TranslationHelper translationHelper) {
        super(settingsManager, host);
        this.defaultBrowserPrompt = defaultBrowserPrompt;
        this.languageRepository = languageRepository;
        this.stateHolder = stateHolder;
        this.translationHelper = translationHelper;
    }
}
