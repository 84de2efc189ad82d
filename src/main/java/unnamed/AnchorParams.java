package unnamed;

/**
 * Where and how a popup anchored to a toolbar view is drawn: its size and position in the
 * window, background colour attribute, margins and padding, corner radius and shadow.
 */
public class AnchorParams {
    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public final int backgroundColorAttr;
    public final int horizontalMargin;
    public final int paddingStart;
    public final int paddingGap;
    public final int cornerRadius;
    public final boolean elevated;
    public final int elevation;
    public final int verticalOffset;

    public AnchorParams(int width, int height, int x, int y, int backgroundColorAttr, int horizontalMargin,
            int paddingStart, int paddingGap, int cornerRadius, boolean elevated, int elevation, int verticalOffset) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.backgroundColorAttr = backgroundColorAttr;
        this.horizontalMargin = horizontalMargin;
        this.paddingStart = paddingStart;
        this.paddingGap = paddingGap;
        this.cornerRadius = cornerRadius;
        this.elevated = elevated;
        this.elevation = elevation;
        this.verticalOffset = verticalOffset;
    }
}
