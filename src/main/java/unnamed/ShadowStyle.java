package unnamed;

/**
 * The text shadow of a section header: blur radius, offset and colour, in the order
 * TextView.setShadowLayer takes them. A radius of 0 draws no shadow.
 */
public final class ShadowStyle {
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public ShadowStyle(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
