package unnamed;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/** The region the device is set to: the country of its first configured locale. */
public final class RegionStore {
    public final Context context;

    private RegionStore(Context context) {
        this.context = context;
    }

    public static RegionStore get(Context context) {
        return new RegionStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public Region current() {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        return new Region(locale == null ? Locale.getDefault().getCountry() : locale.getCountry());
    }

    public static final class Region {
        public final String countryCode;

        public Region(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}
