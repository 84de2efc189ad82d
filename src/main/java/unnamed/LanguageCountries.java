package unnamed;

import android.icu.util.ULocale;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;

/**
 * The country a language is mostly used in, by language code, as the platform's locale data gives
 * it (its likely region): "de" -> "DE", "en" -> "US". Languages without one are left out; before
 * Android 7 (no locale data to ask) the map is empty.
 */
public final class LanguageCountries {
    public static final HashMap<String, String> defaultCountries = build();

    private LanguageCountries() {
    }

    private static HashMap<String, String> build() {
        HashMap<String, String> countries = new HashMap<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return countries;
        }
        for (Locale locale : Locale.getAvailableLocales()) {
            String language = locale.getLanguage();
            if (language.isEmpty() || countries.containsKey(language)) {
                continue;
            }
            String country = ULocale.addLikelySubtags(new ULocale(language)).getCountry();
            if (!country.isEmpty()) {
                countries.put(language, country);
            }
        }
        return countries;
    }
}
