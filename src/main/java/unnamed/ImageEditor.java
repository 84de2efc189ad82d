package unnamed;

/** The image editor as its parts see it: the host's callbacks it is made with (the rasterizer's). */
public final class ImageEditor {

    private ImageEditor() {
    }

    /** What the host of an editor hands its parts (ImageSizeLoader, Rasterizer). */
    public interface Callbacks {
    }
}
