package unnamed;

import com.browser.operb.R;

/**
 * How favorites items are drawn: the tint of their icons (a theme colour, resolved in the context
 * drawn in). Views restyle only when the style is not equal to the one they have.
 */
public class FavoriteItemStyle {
    public static final FavoriteItemStyle DEFAULT =
            new FavoriteItemStyle(new HeaderStyle.ThemeColor(R.attr.favoriteItemIconColor));

    public final HeaderStyle.ThemeColor tintColor;

    public FavoriteItemStyle(HeaderStyle.ThemeColor tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteItemStyle)) return false;
        return tintColor.attr == ((FavoriteItemStyle) o).tintColor.attr;
    }

    @Override
    public int hashCode() {
        return tintColor.attr;
    }
}
