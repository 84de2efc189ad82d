/*
 * Formats a timestamp as a short localized date and drops the year when it falls in the current
 * year. For example, a time from this year goes to the month-day skeleton "MMMd", and one from
 * last year to "yMMMd".
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static String formatSmart(long time) {
        Calendar now = CalendarUtils.todayCalendar();
        Calendar requested = CalendarUtils.calendarFor(null);
        requested.setTimeInMillis(time);
        // Only the year fields are compared, so a time on any day of this year, past or future,
        // drops the year.
        boolean yearIsSame = now.get(Calendar.YEAR) == requested.get(Calendar.YEAR);
        return yearIsSame ? formatMonthDay(time, Locale.getDefault())
                : formatYearMonthDay(time, Locale.getDefault());
    }

    public static String formatMonthDay(long time, Locale locale) {
        return CalendarUtils.skeletonFormat("MMMd", locale).format(new Date(time));
    }

    public static String formatYearMonthDay(long time, Locale locale) {
        return CalendarUtils.skeletonFormat("yMMMd", locale).format(new Date(time));
    }
}
