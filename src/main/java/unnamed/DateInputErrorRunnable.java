/*
 * Shows a date-format error on the watcher's TextInputLayout and then calls the watcher's d(). The
 * message has three lines: an invalid-format notice, the expected pattern taken from formatHint,
 * and today's date formatted with the watcher's DateFormat as an example.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;

public final class DateInputErrorRunnable implements Runnable {
    public final com.google.android.material.datepicker.a watcher;
    public final String formatHint;

    /**
     * formatHint is inserted into the "use" message through String.format, so it should be plain
     * text.
     */
    public DateInputErrorRunnable(com.google.android.material.datepicker.a textWatcher, String formatHint) {
        this.watcher = textWatcher;
        this.formatHint = formatHint;
    }

    @Override
    public void run() {
        com.google.android.material.datepicker.a textWatcher = this.watcher;
        TextInputLayout textInputLayout = textWatcher.b;
        DateFormat dateFormat = textWatcher.c;
        Context context = textInputLayout.getContext();
        // The example date comes from CalendarUtils.todayCalendar(), turned into a Date and
        // formatted with the watcher's DateFormat field c. The example therefore follows the
        // pattern the watcher parses with.
        textInputLayout.setError(context.getString(R.string.mtrl_picker_invalid_format) + "\n" + String.format(context.getString(R.string.mtrl_picker_invalid_format_use), this.formatHint) + "\n" + String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarUtils.todayCalendar().getTimeInMillis()))));
        textWatcher.d();
    }
}
