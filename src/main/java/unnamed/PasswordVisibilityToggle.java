/*
 * Switches a text field between two input types chosen by visible, keeping its typeface and
 * selection.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordVisibilityToggle {
    public static void setPasswordVisible(TextView field, boolean visible) {
        int selStart = field.getSelectionStart();
        int selEnd = field.getSelectionEnd();
        // Typeface and selection are saved first and put back after setInputType, which can change
        // them.
        Typeface face = field.getTypeface();
        field.setInputType((visible ? 144 : 128) | InputType.TYPE_CLASS_TEXT);
        field.setTypeface(face);
        if (field instanceof EditText)
            ((EditText) field).setSelection(selStart, selEnd);
    }
}
