package unnamed;

/**
 * A scroll position: the offset scrolled and the content length in content units, scale pixels
 * per unit, and the viewport's height in pixels (its extent).
 */
public final class ScrollMetrics {
    public final float scrollOffset;
    public final float contentLength;
    public final float scale;
    public final int viewport;

    public ScrollMetrics(float scrollOffset, float contentLength, float scale, int viewport) {
        this.scrollOffset = scrollOffset;
        this.contentLength = contentLength;
        this.scale = scale;
        this.viewport = viewport;
    }

    /** The visible length in pixels. */
    public int extent() {
        return viewport;
    }

    public float toPixels(float units) {
        return units * scale;
    }

    public int contentHeight() {
        return (int) Math.ceil(toPixels(contentLength));
    }

    public int viewportHeight() {
        return viewport;
    }
}
