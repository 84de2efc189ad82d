/*
 * Holds a default direction constant of 0 and a helper that returns the layout direction Android
 * derives from a locale.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class TextUtilsCompat {
    public final static int defaultDirection;

    static {
        defaultDirection = 0;
        new Locale("", "");
    }

    public static final class LayoutDirectionHelper {
        public static int getLayoutDirection(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
