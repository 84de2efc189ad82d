package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A page's date/time chooser as the picker dialogs see it: the dialog state it keeps, and the
 * value the user set (milliseconds since the epoch, UTC), which ends the choice as the dismissal
 * does (DateTimeDismissListener tells the page at most once).
 */
public class DateTimeChooser {
    public final DateTimeDialogState state;
    public double value = Double.NaN;

    public DateTimeChooser(DateTimeDialogState state) {
        this.state = state;
    }

    /** What a picker dialog reports to: the chooser and the kind of input the dialog is for. */
    public static class OwnerCallback implements DateTimePickerDialog.DialogCallback {
        public final DateTimeChooser owner;
        public final int id;

        public OwnerCallback(DateTimeChooser owner, int id) {
            this.owner = owner;
            this.id = id;
        }
    }

    /**
     * Takes the date and time set in the dialog for the input kind id (month is 0-based, as the
     * pickers give it; week is kept for week inputs) as a UTC time in milliseconds.
     */
    public void onDateTimeSet(int id, int year, int month, int dayOfMonth, int hour, int minute, int second, int millis, int week) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, dayOfMonth, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millis);
        this.value = calendar.getTimeInMillis();
        if (state != null) {
            state.dismissed = true;
        }
    }
}
