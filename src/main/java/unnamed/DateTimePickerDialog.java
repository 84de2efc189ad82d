/*
 * Dialog with a date picker and a time picker that keeps the chosen moment inside [minTime,
 * maxTime], reading the picker fields as UTC. Date and time changes both go through onTimeChanged,
 * which rebuilds the instant and pulls the time pickers back to the bound when the instant falls
 * outside it. On the positive button, the current fields are read and passed to the owner held in
 * the callback, together with its id.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.browser.operb.R;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    public interface DialogCallback {

    }

    public final DatePicker datePicker;
    public final DialogCallback callback;
    public final long maxTime;
    public final long minTime;
    public final TimePicker timePicker;

    public DateTimePickerDialog(Context context, DateTimeChooser.OwnerCallback ownerCallback, int initialYear, int initialMonthOfYear, int initialDayOfMonth, int initialHourOfDay, int initialMinute, boolean is24Hour, double min, double max) {
        super(context, 0);
        // The double bounds are truncated to whole milliseconds.
        this.minTime = (long) min;
        this.maxTime = (long) max;
        this.callback = ownerCallback;
        // -1 is the positive button, which onClick handles; the negative button (-2) gets no
        // listener and only dismisses the dialog.
        setButton(-1, context.getText(R.string.date_picker_dialog_set), this);
        setButton(-2, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        setIcon(0);
        setTitle(context.getText(R.string.date_time_picker_dialog_title));
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.date_time_picker_dialog, null);
        setView(view);
        this.datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        DatePickerUtil.initDatePicker(this.datePicker, this, initialYear, initialMonthOfYear, initialDayOfMonth, this.minTime, this.maxTime);
        this.timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        this.timePicker.setIs24HourView(is24Hour);
        this.timePicker.setCurrentHour(initialHourOfDay);
        this.timePicker.setCurrentMinute(initialMinute);
        this.timePicker.setOnTimeChangedListener(this);
        // Runs the clamp once, so initial values outside the range are corrected before the dialog
        // shows.
        onTimeChanged(this.timePicker, this.timePicker.getCurrentHour(), this.timePicker.getCurrentMinute());
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.callback != null) {
            // Clearing focus lets the pickers commit any value still being typed before the fields
            // are read.
            this.datePicker.clearFocus();
            this.timePicker.clearFocus();
            int year = this.datePicker.getYear();
            int month = this.datePicker.getMonth();
            int dayOfMonth = this.datePicker.getDayOfMonth();
            int hour = this.timePicker.getCurrentHour().intValue();
            int minute = this.timePicker.getCurrentMinute().intValue();
            // The callback is always treated as a DateTimeChooser.OwnerCallback, the type the
            // constructor accepts; the last three arguments are fixed at zero.
            DateTimeChooser.OwnerCallback ownerCallback = (DateTimeChooser.OwnerCallback) this.callback;
            ownerCallback.owner.onDateTimeSet(ownerCallback.id, year, month, dayOfMonth, hour, minute, 0, 0, 0);
        }
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The date picker is set up before timePicker is assigned, so a date callback during that
        // setup would find timePicker null.
        if (this.timePicker != null) {
            onTimeChanged(this.timePicker, this.timePicker.getCurrentHour(), this.timePicker.getCurrentMinute());
        }
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        int year = this.datePicker.getYear();
        int month = this.datePicker.getMonth();
        int dayOfMonth = this.datePicker.getDayOfMonth();
        // The fields are read in UTC to match the millisecond bounds; clear() resets every field,
        // so the seconds and milliseconds are zero.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
        gregorianCalendar.clear();
        gregorianCalendar.set(year, month, dayOfMonth, this.timePicker.getCurrentHour().intValue(), this.timePicker.getCurrentMinute().intValue(), 0);
        // Example: the user picks 09:00 on the day of minTime while minTime is 10:30 that day, so
        // the calendar jumps to minTime and the pickers show 10:30.
        if (gregorianCalendar.getTimeInMillis() < this.minTime) {
            gregorianCalendar.setTimeInMillis(this.minTime);
        } else if (gregorianCalendar.getTimeInMillis() > this.maxTime) {
            gregorianCalendar.setTimeInMillis(this.maxTime);
        }
        // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; only the time pickers are
        // updated here.
        this.timePicker.setCurrentHour(gregorianCalendar.get(11));
        this.timePicker.setCurrentMinute(gregorianCalendar.get(12));
    }

}
