/*
 * Click handler that works through a fixed order of steps on the picker it holds. It first sets
 * one of the picker's views enabled from the result of a picker call. Then it toggles a second
 * view, passes that view back to the picker, and finally calls one more picker method.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final MaterialDatePicker pickerFragment;

    public DatePickerToggleListener(MaterialDatePicker pickerFragment) {
        this.pickerFragment = pickerFragment;
    }

    @Override
    public final void onClick(View view) {
        MaterialDatePicker pickerFragment = this.pickerFragment;
        pickerFragment.I0.setEnabled(pickerFragment.P1().w3());
        pickerFragment.G0.toggle();
        pickerFragment.V1(pickerFragment.G0);
        pickerFragment.T1();
    }
}
