/*
 * Builds, on a background thread, a list of four (country, language) keys from the device's
 * default locale. They come from the SIM or carrier country, the country in the settings, the
 * locale's own country and the app's internal_locale string. The list keeps a fixed order: slots 0
 * and 1 hold the detected-country key, slot 2 the locale key and slot 3 the resource key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.OperaApplication;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class LocaleListLoader extends AsyncTask {

    @SuppressLint("StaticFieldLeak")
    public final Context appContext;

	/**
     * @param application Opera application object
     */
    public LocaleListLoader(OperaApplication application) {
        super();
        // Only the application context is kept, so the task holds no activity.
        this.appContext = application.getApplicationContext();
    }

    /**
     * Runs in a background thread
     *
     * @param voids (not used)
     * @return list of locale keys
     */
    @Override
    public final Object doInBackground(Object[] voids) {
        Locale defaultLocale = Locale.getDefault();
        String language = DrawableUtils2.languageOf(defaultLocale);
        Context context = this.appContext;
        String country = SystemUtils.getSimCountry(context);
        if(country == null) {
            // When the SIM gives no country, the carrier lookup is asked instead; if that is null
            // too, the settings are used below.
            country = ((UrlProvider) SystemUtils.carrierLookup.get()).getTrackingId(context, true);
        }
        LabelKey resourceLocale = null;
        LabelKey simLocale = (country == null) ? null : new LabelKey(country, language);

        // Without a detected country, use the country from the settings
        if(simLocale == null) {
            String settingsLanguage = DrawableUtils2.languageOf(defaultLocale);
            String settingsCountry = PackageInfoCache.get(context).getInfo().countryCode;
            simLocale = (settingsCountry == null) ? null : new LabelKey(settingsCountry, settingsLanguage);
        }
        LabelKey[] locales = new LabelKey[4];
        locales[0] = simLocale;
        // Slots 0 and 1 hold the same key, and both are null when no country was found.
        locales[1] = simLocale;
        HashMap<String, String> defaultCountries = LanguageCountries.defaultCountries;
        String internalLanguage = DrawableUtils2.languageOf(defaultLocale);
        String weatherCountry = DrawableUtils2.countryOf(defaultLocale);
        // For en-US, or for a locale with no country, the code is "zz"; for en-GB it is the
        // locale's country, "GB".
        String weatherCode = (TextUtils.isEmpty(weatherCountry) || internalLanguage.equalsIgnoreCase("en") && weatherCountry.equalsIgnoreCase("us")) ? "zz" : weatherCountry;
        locales[2] = new LabelKey(weatherCode, internalLanguage);

        // The internal locale resource has the form "language-COUNTRY"
        String[] parts = AppServices.appContext.getResources().getString(R.string.internal_locale).split("-");
        // For "en-GB" this gives LabelKey("GB", "en"); a value with no dash, or a country part
        // that is not two characters long, falls through to the fallback below.
        if(parts.length == 2 && parts[1].length() == 2) {
            resourceLocale = new LabelKey(parts[1], parts[0]);
        }
        if(resourceLocale == null) {
            String defaultLanguage = DrawableUtils2.languageOf(defaultLocale);
            String mappedCountry = LanguageCountries.defaultCountries.get(defaultLanguage);
            // If the map has no entry for the language, the language code is used as the country
            // too, so an unmapped "fr" gives ("fr", "fr").
            String deviceCountry = mappedCountry == null ? defaultLanguage : mappedCountry;
            resourceLocale = new LabelKey(deviceCountry, defaultLanguage);
        }
        locales[3] = resourceLocale;

        // The list is fixed-size, backed by the array, and may hold nulls.
        return Arrays.asList(locales);
    }
}
