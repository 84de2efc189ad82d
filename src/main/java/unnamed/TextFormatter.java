package unnamed;

import android.content.Context;

/** Turns a label text into the string shown (a resource string or the literal itself). */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(Context context, LabelText text) {
        return text.resolve(context.getResources());
    }
}
