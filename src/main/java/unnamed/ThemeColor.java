/*
 * Pairs each selectable theme colour with the id of its picker button and its colour resource. The
 * hues use the 700 shade, while white and black use their full shades.
 */
package unnamed;

import com.browser.operb.R;

public enum ThemeColor {
    BLUE(R.id.color_blue, R.color.md_blue_700),
    ORANGE(R.id.color_orange, R.color.md_orange_700),
    PINK(R.id.color_pink, R.color.md_pink_700),
    GREEN(R.id.color_green, R.color.md_green_700),
    PURPLE(R.id.color_purple, R.color.md_purple_700),
    WHITE(R.id.color_white, R.color.md_white_1000),
    BLACK(R.id.color_black, R.color.md_black_1000);

    public final int buttonId;
    public final int colorRes;

    ThemeColor(int buttonId, int colorRes) {
        this.buttonId = buttonId;
        this.colorRes = colorRes;
    }
}
