package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A date picker of two spinners: a position in the year (a month, a week ...) and the year. The
 * subclass says what a value is (dateForValue) and how the positions of a year run; the picker keeps
 * the chosen date between minDate and maxDate and tells its listener of each change.
 */
public abstract class TwoFieldPicker extends FrameLayout {
    /** Told the year and the position in it each time the user changes either. */
    public interface OnValueChangedListener {
        void onValueChanged(TwoFieldPicker picker, int year, int positionInYear);
    }

    public final NumberPicker positionSpinner;
    public final NumberPicker yearSpinner;
    public OnValueChangedListener listener;
    public Calendar minDate;
    public Calendar maxDate;
    public Calendar currentDate;

    public TwoFieldPicker(Context context, double minValue, double maxValue) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        positionSpinner = new NumberPicker(context);
        yearSpinner = new NumberPicker(context);
        row.addView(positionSpinner);
        row.addView(yearSpinner);
        addView(row);
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            int year = getYear();
            int position = positionInYear();
            if (picker == positionSpinner) {
                position = newValue;
                // Wrapping past the year's last position goes on into the next year, and back.
                if (oldValue == picker.getMaxValue() && newValue == picker.getMinValue()) {
                    year++;
                    position = minPositionInYear(year);
                } else if (oldValue == picker.getMinValue() && newValue == picker.getMaxValue()) {
                    year--;
                    position = maxPositionInYear(year);
                }
            } else {
                year = newValue;
            }
            setCurrentDate(year, position);
            updateSpinners();
            if (listener != null) {
                listener.onValueChanged(this, getYear(), positionInYear());
            }
        };
        positionSpinner.setOnLongPressUpdateInterval(200);
        positionSpinner.setOnValueChangedListener(onChange);
        yearSpinner.setOnLongPressUpdateInterval(100);
        yearSpinner.setOnValueChangedListener(onChange);
        minDate = dateForValue(minValue);
        maxDate = dateForValue(maxValue);
        if (maxDate.before(minDate)) {
            maxDate = minDate;
        }
    }

    /** The date a value of the picker's kind stands for. */
    public abstract Calendar dateForValue(double value);

    public abstract int minYear();

    public abstract int maxYear();

    public abstract int minPositionInYear(int year);

    public abstract int maxPositionInYear(int year);

    /** The position of the current date in its year. */
    public abstract int positionInYear();

    /** Sets the current date to that position of the year, kept within the bounds. */
    public abstract void setCurrentDate(int year, int positionInYear);

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    /** Shows the current date: the ranges of both spinners, and their values. */
    public void updateSpinners() {
        int year = getYear();
        // The displayed values go first: a new range may not fit the old ones.
        positionSpinner.setDisplayedValues(null);
        positionSpinner.setMinValue(minPositionInYear(year));
        positionSpinner.setMaxValue(maxPositionInYear(year));
        // At a bound the position does not wrap, so the date cannot leave the range that way.
        positionSpinner.setWrapSelectorWheel(!currentDate.equals(minDate) && !currentDate.equals(maxDate));
        yearSpinner.setMinValue(minYear());
        yearSpinner.setMaxValue(maxYear());
        yearSpinner.setWrapSelectorWheel(false);
        yearSpinner.setValue(year);
        positionSpinner.setValue(positionInYear());
    }
}
