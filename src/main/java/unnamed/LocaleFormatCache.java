package unnamed;

import java.util.HashMap;
import java.util.Locale;

public final class LocaleFormatCache {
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
    public final NativeLocale getFormat(LocaleKey localeKey) {
        String tag = localeKey.localeTag;
        HashMap<String, NativeLocale> cache = this.localeCache;
        NativeLocale locale = cache.get(tag);

        if (locale == null) {
            locale = new NativeLocale(localeKey.localeTag, Locale.getDefault());
            cache.put(tag, locale);
        }
        return locale;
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
