package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Indexed access to locales, plus a size, emptiness check and tag. Its static part keeps the
 * language the user chose for the app (a language tag; the system's language until one is
 * chosen) and applies it.
 */
public interface LocaleSource {
    /** The locale of text read by machines (numbers, ids). */
    Locale LOCALE = Locale.US;
    /** The locale used when no other one is known. */
    Locale fallbackLocale = Locale.US;
    /** The system's locale when the app started. */
    Locale defaultLocale = Locale.getDefault();

    Object getRaw();

    Locale get(int index);

    boolean isEmpty();

    int size();

    String getTag();

    private static SharedPreferences prefs(Context context) {
        // While the application attaches its base context there is no application context yet.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences("app_locale", Context.MODE_PRIVATE);
    }

    /** The tag of the app's language. */
    static String getCurrentLanguage(Context context) {
        return prefs(context).getString("language", defaultLocale.toLanguageTag());
    }

    static String getLocale(Context context) {
        return getCurrentLanguage(context);
    }

    static String getLocaleList(Context context) {
        return getCurrentLanguage(context);
    }

    static String getLocales(Context context) {
        return getCurrentLanguage(context);
    }

    static Locale toLocale(String languageTag) {
        return languageTag == null || languageTag.isEmpty() ? defaultLocale : Locale.forLanguageTag(languageTag);
    }

    static Locale resolveLocale(String languageTag) {
        return toLocale(languageTag);
    }

    /** Makes languageTag the app's language, from now on and for later starts. */
    static void setLocale(Context context, String languageTag) {
        prefs(context).edit().putString("language", languageTag).apply();
        applyLocale(context, toLocale(languageTag));
    }

    /** Makes locale the language of the process and of context's resources. */
    static void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The language context's resources are shown in. */
    static String getUiLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    static String getLanguage(Locale locale) {
        return locale.getLanguage();
    }

    /** A context whose resources are in the app's language. */
    static Context wrapContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(toLocale(getCurrentLanguage(context)));
        return context.createConfigurationContext(configuration);
    }

    static Context wrap(Context context) {
        return wrapContext(context);
    }

    static Context from(Context context) {
        return wrapContext(context);
    }
}
