// Stand-in for the material date picker's date text watcher under the shortened name the code uses
// (the library's DateFormatTextWatcher is package-private): it extends it and hands its two
// callbacks to the names the code overrides.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Validates a typed date: e(day) gets each valid date, d() is told of invalid text (after the
 * layout shows the error). b and c are the layout and the date format it was made with.
 */
public abstract class a extends DateFormatTextWatcher {
    public final TextInputLayout b;
    public final DateFormat c;

    public a(String formatHint, DateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints) {
        super(formatHint, dateFormat, textInputLayout, constraints);
        this.b = textInputLayout;
        this.c = dateFormat;
    }

    public abstract void e(Long day);

    public void d() {
    }

    @Override
    final void onValidDate(Long day) {
        e(day);
    }

    @Override
    final void onInvalidDate() {
        d();
    }
}
