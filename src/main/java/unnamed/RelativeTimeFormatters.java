package unnamed;

import android.icu.text.DisplayContext;
import android.icu.text.RelativeDateTimeFormatter;
import android.icu.util.ULocale;

import java.util.HashMap;

/** ICU relative time formatters, one a locale, style and capitalization, shared; use them under the cache's lock. */
public final class RelativeTimeFormatters {
    public static final HashMap<String, RelativeDateTimeFormatter> cache = new HashMap<>();

    private RelativeTimeFormatters() {
    }

    public static RelativeDateTimeFormatter get(ULocale locale, RelativeDateTimeFormatter.Style style, DisplayContext capitalization) {
        synchronized (cache) {
            String key = locale + "/" + style + "/" + capitalization;
            RelativeDateTimeFormatter formatter = cache.get(key);
            if (formatter == null) {
                formatter = RelativeDateTimeFormatter.getInstance(locale, null, style, capitalization);
                cache.put(key, formatter);
            }
            return formatter;
        }
    }
}
