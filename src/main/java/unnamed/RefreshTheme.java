package unnamed;

/**
 * How the start page draws over its background: its own texts (the pull-to-refresh label among
 * them, with their shadow) and, as a favorites item style, its speed dial items (the start page
 * hands its theme state to the favorites grid).
 */
public final class RefreshTheme extends FavoriteItemStyle {
    /** Plain text, no shadow; the favorites items in their default tint. */
    public static final RefreshTheme DEFAULT = new RefreshTheme(TextShadow.NONE);

    public final TextShadow textShadow;

    public RefreshTheme(TextShadow textShadow) {
        super(FavoriteItemStyle.DEFAULT.tintColor);
        this.textShadow = textShadow;
    }
}
