package unnamed;

/**
 * A frame handed to a shape detector: its size (metadata) and its pixels, 4 bytes each (N32,
 * row by row, no padding).
 */
public final class ImageFrame {
    public Metadata metadata;
    public byte[] pixels;

    /** The frame's size in pixels. */
    public static final class Metadata {
        public int width;
        public int height;
    }
}
