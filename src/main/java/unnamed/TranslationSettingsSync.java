package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Keeps the web page translation service up to date: whenever the user's
 * "translate_web_pages_enabled" setting or the pushed WEB_PAGE_TRANSLATION_SETTINGS config
 * changes, the service is told the setting and the config's languages.
 */
public final class TranslationSettingsSync implements SettingsListener, ContentCache.Listener {
    public final SettingsManager settings;
    public final WebPageTranslationSettings translationSettings;
    public final TranslationService translationService;

    public TranslationSettingsSync(SettingsManager settings, WebPageTranslationSettings translationSettings,
            TranslationService translationService) {
        this.settings = settings;
        this.translationSettings = translationSettings;
        this.translationService = translationService;
        settings.addListener(this);
        translationSettings.addListener(this);
        update();
    }

    @Override
    public final void onSettingChanged(String key) {
        if ("translate_web_pages_enabled".equals(key)) {
            update();
        }
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        update();
    }

    private void update() {
        translationService.update(settings.getBooleanPref("translate_web_pages_enabled"),
                (WebPageTranslationSettings.WebPageTranslationConfig) translationSettings.getData());
    }
}
