package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * How a favorites section header is drawn: the shadow under its text, the text colour and the
 * accent colour of its line. Colours are theme attributes, resolved in the context drawn in.
 */
public final class HeaderStyle {
    /** A colour taken from a theme attribute. */
    public static final class ThemeColor {
        public final int attr;

        public ThemeColor(int attr) {
            this.attr = attr;
        }

        public int resolve(Context context) {
            TypedArray a = context.obtainStyledAttributes(new int[] {attr});
            try {
                return a.getColor(0, 0);
            } finally {
                a.recycle();
            }
        }
    }

    public static final HeaderStyle DEFAULT = new HeaderStyle(new ShadowStyle(0f, 0f, 0f, 0),
            new ThemeColor(android.R.attr.textColorSecondary), new ThemeColor(android.R.attr.colorAccent));

    public final ShadowStyle shadow;
    public final ThemeColor textColor;
    public final ThemeColor accentColor;

    public HeaderStyle(ShadowStyle shadow, ThemeColor textColor, ThemeColor accentColor) {
        this.shadow = shadow;
        this.textColor = textColor;
        this.accentColor = accentColor;
    }
}
