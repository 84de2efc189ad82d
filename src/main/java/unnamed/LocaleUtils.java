package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The app's language: applying a chosen one and making contexts that use it. */
public final class LocaleUtils {
    /** The locale of text that is read by machines (numbers, ids). */
    public static final Locale LOCALE = Locale.US;

    private LocaleUtils() {
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** Makes languageTag the app's language, for the process and for context's resources. */
    public static void applyLanguage(Context context, String languageTag) {
        Locale locale = Locale.forLanguageTag(languageTag);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A context whose resources use the app's language. */
    public static Context wrap(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return context.createConfigurationContext(configuration);
    }
}
