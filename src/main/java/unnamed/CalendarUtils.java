package unnamed;

import android.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Calendars in UTC (as a date picker keeps dates) and date formats from skeletons. */
public final class CalendarUtils {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtils() {
    }

    /** A UTC calendar set to the given one's time, or to now where none is given. */
    public static Calendar calendarFor(Calendar from) {
        Calendar calendar = Calendar.getInstance(UTC);
        if (from != null) {
            calendar.setTimeInMillis(from.getTimeInMillis());
        }
        return calendar;
    }

    /** Today at midnight, UTC, in the local date. */
    public static Calendar todayCalendar() {
        Calendar local = Calendar.getInstance();
        Calendar today = calendarFor(null);
        today.clear();
        today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** A format for the skeleton in the locale, in UTC. */
    public static DateFormat skeletonFormat(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }
}
