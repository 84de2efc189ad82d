package unnamed;

import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DatePickerUtil {
	/**
	 * Initializes the {@link DatePicker} with the given settings.
	 * <p>
	 * If {@code maxDate < minDate}, maxDate is raised to minDate.
	 * If the initial date is outside [minDate, maxDate], it is set to the nearest limit.
	 *
	 * @param picker  the {@link DatePicker}
	 * @param onDateChangedListener  the {@link DatePicker.OnDateChangedListener} to be notified when the date of the {@link DatePicker} changed
	 * @param initialYear - the initial year
	 * @param initialMonth - the initial month
	 * @param initialDay - the initial day of the month
	 * @param minDate - the minimal date supported
	 * @param maxDate - the maximal date supported
	 */
	public static void initDatePicker(
			DatePicker picker,
			DatePicker.OnDateChangedListener onDateChangedListener,
			final int initialYear, final int initialMonth, final int initialDay,
			long minDate, long maxDate
	) {
		// clear() drops the current time of day, so millis is local midnight of the given date.
		// The month is 0-based, as in Calendar.
		final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.clear();
		calendar.set(initialYear, initialMonth, initialDay);
		final DateValue initialDate = new DateValue(
				initialYear, initialMonth, calendar.getTimeInMillis(), initialDay
		);

		// The limits are normalised to local midnight as well, so the comparisons below work in
		// whole days.
		DateValue min = DateValue.fromMillis(minDate);
		DateValue max = DateValue.fromMillis(maxDate);
		if (max.millis < min.millis) {
			max = min;
		}

		DateValue initial;
		final long initialMillis = initialDate.millis;
		if (initialMillis < min.millis) {
			initial = min;
		}
		else if (initialMillis > max.millis) {
			initial = max;
		}
		else {
			initial = initialDate;
		}

		// when the new minimum lies beyond the current maximum, raise the maximum first
		if (min.millis > picker.getMaxDate()) {
			picker.setMaxDate(max.millis);
			picker.setMinDate(min.millis);
		}
		else {
			picker.setMinDate(min.millis);
			picker.setMaxDate(max.millis);
		}

		// initial.month stays 0-based, which is also what DatePicker.init expects.
		picker.init(initial.year, initial.month, initial.day, onDateChangedListener);
	}

	public static final class DateValue {
		public final long millis;
		public final int year;
			public final int month;
			public final int day;
		public DateValue(int year, int month, long millis, int day) {
			this.millis = millis;
			this.year = year;
			this.month = month;
			this.day = day;
		}

		public static DateValue fromMillis(long millis) {
			int year, month, day;
			{
				// The fields are read in UTC with a pure Gregorian calendar. A limit at 00:00 UTC
				// keeps its UTC day even in zones behind UTC, and early dates are not shifted to
				// the Julian calendar.
				GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
				gc.setGregorianChange(new Date(Long.MIN_VALUE));
				gc.setTimeInMillis(millis);
				year = gc.get(Calendar.YEAR);
				month = gc.get(Calendar.MONTH);
				day = gc.get(Calendar.DATE);
			}
			// The same year, month and day are then expressed as local midnight.
			final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
			calendar.clear();
			calendar.set(year, month, day);
			millis = calendar.getTimeInMillis();
			return new DateValue(year, month, millis, day);
		}
	}
}
