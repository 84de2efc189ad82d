/*
 * A month-and-year picker built on TwoFieldPicker, where a picker value counts months since
 * January 1970 in UTC. The constructor labels the month spinner, loads localized short month names
 * and starts at the current month, clamped to the allowed range. The min and max overrides limit
 * month positions inside the boundary years. updateSpinners then shows only the names within the
 * spinner's current range. In Calendar.get, field 1 is YEAR and field 2 is the zero-based MONTH.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.NumberPicker;

import com.browser.operb.R;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint({ "DefaultLocale" })
public final class MonthPicker extends TwoFieldPicker
{
    public final String[] shortMonthNames;
    
    public MonthPicker(final Context context, final double minValue, final double maxValue) {
        super(context, minValue, maxValue);
        positionSpinner.setContentDescription((CharSequence)this.getResources().getString(R.string.accessibility_date_picker_month));
        // Month names are indexed 0..11, the same as Calendar's zero-based months, so a spinner
        // position indexes this array directly.
        this.shortMonthNames = DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths();
        // Locales with numeric month names get plain 1-based month numbers.
        if (Character.isDigit(this.shortMonthNames[0].charAt(0))) {
            for (int i = 0; i < this.shortMonthNames.length; ++i) {
                // Index 0 becomes "1", index 11 becomes "12", and so on.
                this.shortMonthNames[i] = String.format("%d", i + 1);
            }
        }
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Starts from the current UTC year and month; setCurrentDate clamps them into the min..max
        // range.
        this.setCurrentDate(instance.get(1), instance.get(2));
        this.updateSpinners();
        this.listener = null;
    }
    
    // Converts a month count to the first day of that month at midnight UTC. For example, 625
    // gives 625 / 12 + 1970 = 2022.08, so the year is 2022, and 625 % 12 = 1 gives February. The
    // year is capped at Integer.MAX_VALUE before the int cast.
    public static Calendar calendarForMonth(final double value) {
        final int year = (int)Math.min(value / 12.0 + 1970.0, 2.147483647E9);
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clears every field first, so no current time-of-day leaks into the result.
        instance.clear();
        instance.set(year, (int)(value % 12.0), 1);
        return instance;
    }
    
    @Override
    public final Calendar dateForValue(final double value) {
        return calendarForMonth(value);
    }
    
    @Override
    public final int maxPositionInYear(final int year) {
        final Calendar maxDate = this.maxDate;
        int value;
        // In the last allowed year, months stop at maxDate's month; for example, a maxDate in
        // March allows positions up to 2. Any other year allows months up to December, which is
        // 11.
        if (year == maxDate.get(1)) {
            value = maxDate.get(2);
        }
        else {
            value = 11;
        }
        return value;
    }
    
    @Override
    public final int maxYear() {
        return this.maxDate.get(1);
    }
    
    @Override
    public final int minPositionInYear(final int year) {
        final Calendar minDate = this.minDate;
        int value;
        // In the first allowed year, months start at minDate's month; any other year starts at
        // January, which is 0.
        if (year == minDate.get(1)) {
            value = minDate.get(2);
        }
        else {
            value = 0;
        }
        return value;
    }
    
    @Override
    public final int minYear() {
        return this.minDate.get(1);
    }
    
    @Override
    public final int positionInYear() {
        return this.currentDate.get(2);
    }
    
    @Override
    public final void setCurrentDate(final int year, final int month) {
        // Only the year, the month and day 1 are set, so the time of day stays at the current
        // time.
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.set(year, month, 1);
        final Calendar minDate = this.minDate;
        if (instance.before(minDate)) {
            // Out-of-range dates are replaced by the minDate or maxDate object itself, not by a
            // copy.
            this.currentDate = minDate;
        }
        else {
            final Calendar maxDate = this.maxDate;
            if (instance.after(maxDate)) {
                this.currentDate = maxDate;
            }
            else {
                this.currentDate = instance;
            }
        }
    }
    
    @Override
    public final void updateSpinners() {
        super.updateSpinners();
        final NumberPicker spinner = this.positionSpinner;
        final int minValue = spinner.getMinValue();
        final int end = spinner.getMaxValue() + 1;
        // The end of copyOfRange is exclusive, hence the +1. For example, a spinner range of 2..11
        // shows ten names, from index 2 through index 11.
        spinner.setDisplayedValues(Arrays.copyOfRange(this.shortMonthNames, minValue, end));
    }
}
