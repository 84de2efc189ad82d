package unnamed;

import android.text.InputType;
import android.widget.EditText;

/**
 * Text field helpers.
 */
public final class TextFieldUtils {
    private TextFieldUtils() {
    }

    /** Shows or masks a password field's text, keeping the cursor where it was. */
    public static void setPasswordVisible(EditText field, boolean visible) {
        int selection = field.getSelectionEnd();
        field.setInputType(InputType.TYPE_CLASS_TEXT
                | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0 && selection <= field.length()) {
            field.setSelection(selection);
        }
    }
}
