package unnamed;

/**
 * Picks among fixed image sizes: distance() tells how far a size is from the wanted dimensions
 * (the news thumbnails ask the server for the nearest ThumbnailConfig.ThumbnailSize).
 */
public final class SizeCalculator {
    /** A size an image can be asked for in. */
    public interface SizeInfo {
        int getWidth();

        int getHeight();
    }

    /** The wanted dimensions. */
    public static final class Dimensions {
        public final int width;
        public final int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private SizeCalculator() {
    }

    /** The squared distance between the size and the wanted dimensions (0 when they match). */
    public static int distance(SizeInfo size, Dimensions wanted) {
        int dx = size.getWidth() - wanted.width;
        int dy = size.getHeight() - wanted.height;
        return dx * dx + dy * dy;
    }
}
