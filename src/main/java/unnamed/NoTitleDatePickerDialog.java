/*
 * Date picker dialog that never shows a title and reports the chosen date to its listener only
 * when the positive button is pressed.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

public final class NoTitleDatePickerDialog extends DatePickerDialog
{
    public final OnDateSetListener dateSetListener;

    public NoTitleDatePickerDialog( Context context, DatePickerDialog.OnDateSetListener dateSetListener, int year, int month, int dayOfMonth )
    {
        super( context, dateSetListener, year, month, dayOfMonth );

        this.dateSetListener = dateSetListener;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        // Other buttons do nothing here, since super.onClick is not called.
        if ( which == DialogInterface.BUTTON_POSITIVE )
        {
            OnDateSetListener listener = dateSetListener;

            if ( listener != null )
            {
                DatePicker datePicker = getDatePicker();
                // Clearing focus commits a value still being typed into the picker, so the year,
                // month and day read next include it; getMonth is zero-based, as in DatePicker.
                datePicker.clearFocus();
                listener.onDateSet( datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth() );
            }
        }
    }

    @Override
    public final void setTitle( CharSequence title )
    {
        // Ignores the requested title; because Java dispatches virtually even during construction,
        // titles set from the DatePickerDialog constructor land here as well.
        super.setTitle( "" );
    }
}
