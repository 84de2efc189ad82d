package unnamed;

import java.util.HashMap;
import java.util.Locale;

/**
 * The payment sheet's currency formatters, one per currency code, each made with the default locale
 * of the moment it is first asked for (PaymentData.NetworkResolver: the card list formats a
 * network's modified total with it).
 */
public final class LocaleFormatCache implements PaymentData.NetworkResolver {
    public final int mode;

    public final HashMap<String, NativeLocale> localeCache;

    public LocaleFormatCache(int mode) {
        this.mode = mode;

        // Both modes create the same empty map; mode only changes finalize.
        switch (mode) {
            default:
                this.localeCache = new HashMap<>();
                break;
            case 1: {
                this.localeCache = new HashMap<>();
                break;
            }
        }
    }

    /**
     * Creates one NativeLocale per tag on first request, using the default locale at that moment.
     * A later change of the default does not reach cached entries.
     */
    public final NativeLocale getFormat(NetworkInfo amount) {
        String tag = amount.currency;
        HashMap<String, NativeLocale> cache = this.localeCache;
        NativeLocale locale = cache.get(tag);

        if (locale == null) {
            locale = new NativeLocale(tag, Locale.getDefault());
            cache.put(tag, locale);
        }
        return locale;
    }

    @Override
    public final NativeLocale resolve(NetworkInfo info) {
        return getFormat(info);
    }

    @Override
    public final void finalize() throws Throwable {
        // Mode 1 skips super.finalize.
        switch (this.mode) {
            case 1: {
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }
}
