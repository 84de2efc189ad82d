/*
 * Holds one shared LruCache from String keys to ICU DateFormat instances, keeping at most 8
 * entries.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.util.LruCache;

public final class DateFormatHolder {

    public static final class DateFormatLruCache extends LruCache<String, DateFormat> {

        public DateFormatLruCache() {
            super(8);
        }
    }

    public static final DateFormatLruCache FORMAT_CACHE = new DateFormatLruCache();
}
