package unnamed;

import com.browser.operb.R;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.settings.OptionPickerFragment;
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
    public final Actions browserActions;

    /** What the screen's option rows open. */
    public static final class Actions {
        public final SettingsActions settingsActions;

        public Actions(SettingsActions settingsActions) {
            this.settingsActions = settingsActions;
        }

        /** The startup row opens the choice of the startup mode setting. */
        public final void onOptionClicked() {
            settingsActions.uiProvider.get().dialogQueue.enqueue(OptionPickerFragment.newInstance("startup_mode",
                    settingsActions.activity.getString(R.string.settings_startup_button)));
        }
    }

    public BrowserSettingsViewModel(SettingsActions host, SettingsManager settingsManager, DefaultBrowserPrompt defaultBrowserPrompt, LanguageRepository2 languageRepository, LocalizeSettings stateHolder, TranslationHelper translationHelper) {
        super(settingsManager, host);
        this.defaultBrowserPrompt = defaultBrowserPrompt;
        this.languageRepository = languageRepository;
        this.stateHolder = stateHolder;
        this.translationHelper = translationHelper;
        this.browserActions = new Actions(host);
    }
}
