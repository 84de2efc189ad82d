package unnamed;

import android.icu.text.DateFormat;
import android.util.LruCache;

/** Date formats already built, by pattern, locale and time zone (building one is slow). */
public final class DateFormatCache {
    public static final LruCache<String, DateFormat> formats = new LruCache<>(16);

    private DateFormatCache() {
    }
}
