package unnamed;

import java.util.Objects;

/**
 * How favorites are drawn over the start page background: text colour and shadow, the item
 * shadow, folder and icon background colours, and the two foreground colours (full and faint).
 * A dark wallpaper gets white text with a shadow, a light one black text without.
 */
public final class FavoriteColors {
    public final ColorRef textColor;
    public final TextShadow textShadow;
    public final ColorRef shadowColor;
    public final ColorRef folderBackgroundColor;
    public final ColorRef iconBackgroundColor;
    public final ColorRef foregroundColor;
    public final ColorRef faintForegroundColor;

    public FavoriteColors(ColorRef textColor, TextShadow textShadow, ColorRef shadowColor,
            ColorRef folderBackgroundColor, ColorRef iconBackgroundColor, ColorRef foregroundColor,
            ColorRef faintForegroundColor) {
        this.textColor = textColor;
        this.textShadow = textShadow;
        this.shadowColor = shadowColor;
        this.folderBackgroundColor = folderBackgroundColor;
        this.iconBackgroundColor = iconBackgroundColor;
        this.foregroundColor = foregroundColor;
        this.faintForegroundColor = faintForegroundColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteColors)) return false;
        FavoriteColors other = (FavoriteColors) o;
        return textColor.equals(other.textColor) && Objects.equals(textShadow, other.textShadow)
                && shadowColor.equals(other.shadowColor)
                && folderBackgroundColor.equals(other.folderBackgroundColor)
                && iconBackgroundColor.equals(other.iconBackgroundColor)
                && foregroundColor.equals(other.foregroundColor)
                && faintForegroundColor.equals(other.faintForegroundColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(textColor, textShadow, shadowColor, folderBackgroundColor,
                iconBackgroundColor, foregroundColor, faintForegroundColor);
    }
}
