package unnamed;

import java.util.List;

/**
 * What a motion photo's XMP says: the photo's presentation time and the items stored one after
 * the other in the file (the photo first, then the video), each with its length and padding.
 */
public final class MotionPhotoDescription {
    /** One item of the container. */
    public static final class ContainerItem {
        public final String mime;
        public final String semantic;
        public final long length;
        public final long padding;

        public ContainerItem(String mime, String semantic, long length, long padding) {
            this.mime = mime;
            this.semantic = semantic;
            this.length = length;
            this.padding = padding;
        }
    }

    /** The photo's presentation time in the video, in microseconds; -1 when not given. */
    public final long photoPresentationTimestampUs;
    public final List<ContainerItem> items;

    public MotionPhotoDescription(long photoPresentationTimestampUs, List<ContainerItem> items) {
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.items = items;
    }
}
