/*
 * Lazily computes an upper-case country code. It takes the code from the carrier lookup and falls
 * back to the stored region; if both yield null, the result is an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public final class CountryCodeProvider extends LazyValue {

    public final Context context;

    public CountryCodeProvider(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final Object create() {
        UrlProvider carrierInfo = (UrlProvider) SystemUtils.carrierLookup.get();

        Context context = this.context;
        String countryCode = carrierInfo.getTrackingId(context, false);

        // Fall back to the stored region when the carrier gives no country.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = RegionStore.get(context).current().countryCode;
        }

        // Locale.US keeps the upper-casing independent of the device locale, so "in" becomes "IN"
        // rather than starting with a dotted capital I.
        return (countryCode == null ? "" : countryCode).toUpperCase(Locale.US);
    }
}
