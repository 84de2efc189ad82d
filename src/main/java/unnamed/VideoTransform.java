/*
 * Immutable value of width, height, rotation and scale, compared field by field. DEFAULT has zero
 * size, zero rotation and scale 1.
 */
package unnamed;

public final class VideoTransform implements Bundleable {

    public final int width;
    public final int height;
    public final int rotation;
    public final float scale;

    public static final VideoTransform DEFAULT = new VideoTransform(0, 0, 0, 1.0f);

    public VideoTransform(int width, int height, int rotation, float scale) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.scale = scale;
    }

    public static String toBase36(int i) {
        // Radix 36 uses digits then letters, so 35 gives "z" and 36 gives "10".
        return Integer.toString(i, 36);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoTransform)) return false;
        VideoTransform that = (VideoTransform) other;
        return this.width == that.width && this.height == that.height && this.rotation == that.rotation && this.scale == that.scale;
    }

    @Override
    public int hashCode() {
        // The four fields are mixed with multiplier 31 starting from 7, using the float's raw bit
        // pattern for scale.
        int result = 7;
        result = 31 * result + Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        result = 31 * result + Integer.hashCode(rotation);
        result = 31 * result + Float.floatToRawIntBits(scale);
        return result;
    }
}
