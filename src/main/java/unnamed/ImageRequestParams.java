/*
 * Request parameters for an image of a given width and height, built on a RequestParams with false
 * and the name, keeping a RequestOptions built from the given one.
 */
package unnamed;

public final class ImageRequestParams extends RequestParams {
    public final int height;
    public final RequestOptions options;
    public final int width;

    public ImageRequestParams(int width, int height, RequestOptions options, String name) {
        super(false, name);
        this.width = width;
        this.height = height;
        this.options = new RequestOptions(options);
    }
}
