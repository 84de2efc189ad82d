/*
 * Gathers the device's UTC offset and locale tag for measurement. compute fills utcOffsetMinutes
 * and localeTag and returns false. The getters call ensureCached or ensureUpdated from
 * AbstractCollector before reading a field.
 */
package unnamed;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleAndTimeInfo extends AbstractCollector {
    public long timestamp;
    public long utcOffsetMinutes;
    public String localeTag;
    public AccountManager accountManager;
    public Boolean cached;

    public LocaleAndTimeInfo(AppMeasurement appMeasurement) {
        super(appMeasurement);
    }

    @Override
    public final boolean compute() {
        Calendar calendar = Calendar.getInstance();
        // zone offset plus daylight saving offset
        this.utcOffsetMinutes = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String languageTag = locale.getLanguage();

        String languageName = languageTag.toLowerCase(Locale.ENGLISH);

        String countryTag = locale.getCountry();

        String countryName = countryTag.toLowerCase(Locale.ENGLISH);

        // For a language "EN" and country "US", the tag is "en-us". With no country, it ends in
        // "-", as in "en-". Lowercasing with Locale.ENGLISH keeps the result free of the default
        // locale's case rules.
        this.localeTag = StringConcat.concat(languageName, "-", countryName);
        return false;
    }


    public final long getTimestamp() {
        this.ensureUpdated();
        return this.timestamp;
    }

    public final long getUtcOffsetMinutes() {
        this.ensureCached();
        return this.utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        this.ensureCached();
        return this.localeTag;
    }
}
