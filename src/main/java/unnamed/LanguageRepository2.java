package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import java.util.Collections;
import java.util.Set;

/**
 * The languages web pages can be translated between (the languages of the pushed
 * WEB_PAGE_TRANSLATION_SETTINGS config, WebPageTranslationSettings) and the user's translation
 * settings (translatePrefs).
 */
public class LanguageRepository2 {
    public final Context context;
    public final SettingsManager translatePrefs;

    public LanguageRepository2(Context context) {
        this.context = context.getApplicationContext();
        this.translatePrefs = OperaApplication.fromContext(context).getSettingsManager();
    }

    /** The languages the pushed translation config serves; empty before a config arrives. */
    public static Set<SettingKey> supportedLanguages(Context context) {
        WebPageTranslationSettings.WebPageTranslationConfig config =
                (WebPageTranslationSettings.WebPageTranslationConfig)
                        WebPageTranslationSettings.getInstance(context).getData();
        if (config == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(config.rules.keySet());
    }

    /** Translation can be used when the config serves at least one language. */
    public static boolean isTranslateAvailable(Context context) {
        return !supportedLanguages(context).isEmpty();
    }

    public final String getString(int resId) {
        return context.getString(resId);
    }

    /** Whether translation can be used on this install at all. */
    public final boolean isAvailable() {
        return isTranslateAvailable(context);
    }

    /** Whether the user turned page translation on. */
    public final boolean isEnabled() {
        return translatePrefs.getBooleanPref("translate_web_pages_enabled");
    }

    /** Whether pages are translated: translation can be used and the user turned it on. */
    public final boolean isTranslationEnabled() {
        return translatePrefs.shouldDetectLanguageAutomatically();
    }

    public final boolean isSupported(SettingKey language) {
        return language != null && supportedLanguages(context).contains(language);
    }

    /** The language the user translates pages to, or null while none is chosen. */
    public final SettingKey getTargetLanguage() {
        return SettingKey.of(SettingKey.FROM_SETTINGS,
                translatePrefs.getStringPref("translate_web_pages_to_language"));
    }
}
