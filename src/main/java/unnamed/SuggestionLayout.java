package unnamed;

/**
 * Where and how the omnibox suggestion list is laid out: mode 0 fills the page below the bar,
 * mode 1 floats as a card with rounded corners, a shadow and a bottom margin. Sizes are in
 * pixels, or -1 (match parent) and -2 (wrap content) for width and height.
 */
public final class SuggestionLayout {
    public final int mode;
    /** Whether the list lines up with the address field. */
    public final boolean aligned;
    public final int width;
    public final int height;
    public final int leftMargin;
    public final int topMargin;
    public final int bottomMargin;
    public final int cornerRadius;
    public final int shadowColor;
    public final int shadowRadius;
    public final int shadowSpread;
    /** The theme attribute of the dividers' colour. */
    public final int colorAttr;

    public SuggestionLayout(int mode, boolean aligned, int width, int height, int leftMargin, int topMargin,
                            int bottomMargin, int cornerRadius, int shadowColor, int shadowRadius,
                            int shadowSpread, int colorAttr) {
        this.mode = mode;
        this.aligned = aligned;
        this.width = width;
        this.height = height;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.cornerRadius = cornerRadius;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.shadowSpread = shadowSpread;
        this.colorAttr = colorAttr;
    }
}
