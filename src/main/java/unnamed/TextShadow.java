package unnamed;

/**
 * A shadow under drawn text: blur radius, offset and colour.
 */
public final class TextShadow {
    public static final TextShadow NONE = new TextShadow(0f, 0f, 0f, 0);

    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public TextShadow(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TextShadow)) {
            return false;
        }
        TextShadow that = (TextShadow) other;
        return Float.compare(radius, that.radius) == 0 && Float.compare(dx, that.dx) == 0
                && Float.compare(dy, that.dy) == 0 && color == that.color;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(radius) * 31 + Float.hashCode(dx)) * 31 + Float.hashCode(dy)) * 31 + color;
    }
}
