package unnamed;

import android.widget.TextView;

/**
 * Small helpers for reading text views.
 */
public final class TextViews {
    private TextViews() {
    }

    /** The view's text as a plain string; "" when it has none. */
    public static String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}
