package unnamed;

import android.widget.TextView;

/**
 * Reading the text of text views.
 */
public final class ViewTextUtils {
    private ViewTextUtils() {
    }

    /** The view's text as a string; null when it has none. */
    public static String getTextString(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? null : text.toString();
    }
}
