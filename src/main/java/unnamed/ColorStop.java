package unnamed;

/** A point found in a scanned image, equal to another at the same place. */
public class ColorStop {
    public final float x;
    public final float y;

    public ColorStop(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ColorStop)) {
            return false;
        }
        ColorStop point = (ColorStop) other;
        return x == point.x && y == point.y;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return "(" + x + ',' + y + ')';
    }
}
