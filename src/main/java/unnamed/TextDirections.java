package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Text direction helpers.
 */
public final class TextDirections {
    private TextDirections() {
    }

    /** The text view lays out right to left. */
    public static boolean isRtl(TextView textView) {
        return textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
