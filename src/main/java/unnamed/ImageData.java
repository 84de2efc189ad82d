package unnamed;

/** An image in memory to open as a page: where it came from, its encoded bytes and its size. */
public final class ImageData {
    public final String url;
    public final byte[] data;
    public final int width;
    public final int height;

    public ImageData(String url, byte[] data, int width, int height) {
        this.url = url;
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
