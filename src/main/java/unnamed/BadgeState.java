package unnamed;

import android.graphics.drawable.Drawable;

/** What a status badge shows: nothing, a text resource, or an icon (or none) with a text. */
public abstract class BadgeState {
    public static final class Hidden extends BadgeState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }

    public static final class Text extends BadgeState {
        public final int textRes;

        public Text(int textRes) {
            this.textRes = textRes;
        }
    }

    public static final class IconText extends BadgeState {
        public final Drawable icon;
        public final String text;

        public IconText(Drawable icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
