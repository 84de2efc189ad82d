package unnamed;

import android.content.Context;

/**
 * A toast to show: its text (a string resource or the text itself) and how long it shows, in
 * milliseconds.
 */
public final class ToastMessage {
    public final int textRes;
    public final CharSequence text;
    public final int durationMillis;

    public ToastMessage(int textRes, int durationMillis) {
        this.textRes = textRes;
        this.text = null;
        this.durationMillis = durationMillis;
    }

    public ToastMessage(int durationMillis, CharSequence text) {
        this.textRes = 0;
        this.text = text;
        this.durationMillis = durationMillis;
    }

    public final CharSequence getText(Context context) {
        return text != null ? text : context.getText(textRes);
    }
}
