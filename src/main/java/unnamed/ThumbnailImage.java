package unnamed;

import android.graphics.Bitmap;

import com.opera.android.tabui.Thumbnail;

/**
 * A tab's thumbnail as the tab gallery draws it: the bitmap, its rotation in degrees and the
 * thumbnail it was taken from (null for one drawn here, such as the private mode placeholder).
 */
public final class ThumbnailImage {
    public Bitmap bitmap;
    public final int rotation;
    public final Thumbnail source;

    public ThumbnailImage(Bitmap bitmap, int rotation, Thumbnail source) {
        this.bitmap = bitmap;
        this.rotation = rotation;
        this.source = source;
    }

    public ThumbnailImage(Thumbnail thumbnail) {
        this(thumbnail.bitmap, 0, thumbnail);
    }

    /** Frees the bitmap; the image draws nothing afterwards. */
    public final void release() {
        Bitmap b = bitmap;
        bitmap = null;
        if (b != null && source == null) {
            b.recycle();
        }
    }
}
