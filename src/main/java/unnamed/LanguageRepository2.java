package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * The languages web pages can be translated between: the languages of the pushed
 * WEB_PAGE_TRANSLATION_SETTINGS config (WebPageTranslationSettings).
 */
public class LanguageRepository2 {
    public final Context context;

    public LanguageRepository2(Context context) {
        this.context = context.getApplicationContext();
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
}
