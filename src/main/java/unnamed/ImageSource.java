/*
 * Immutable value that pairs an image Uri with a Bitmap and is compared and hashed by both fields.
 * The int constructor reads its low two bits to pick defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Container of an embedded image
 */
public final class ImageSource {

    public final Uri uri;

    public final Bitmap bitmap;

    public ImageSource() {
        this(null, 3);
    }

    public ImageSource(Bitmap bitmap, int defaultValues) {
        // If bit 1 is set, uri becomes Uri.EMPTY, otherwise null. If bit 2 is set, the passed
        // bitmap is discarded. The no-arg form passes 3, so it gets Uri.EMPTY and no bitmap.
        Uri uri = (defaultValues & 1) != 0 ? Uri.EMPTY : null;
        if ((defaultValues & 2) != 0) {
            bitmap = null;
        }
        this.uri = uri;
        this.bitmap = bitmap;
        // The flag is false only when uri equals Uri.EMPTY and there is no bitmap, as with
        // ImageSource().
        ImageMemory.check(
                ImageMemory.DEFAULT,
                !ObjectUtils.areEqual(this.uri, Uri.EMPTY) || this.bitmap != null,
                null, 6);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        return that instanceof ImageSource
                && ObjectUtils.areEqual(this.uri, ((ImageSource) that).uri)
                && ObjectUtils.areEqual(this.bitmap, ((ImageSource) that).bitmap);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so ImageSource() hashes to Uri.EMPTY's hash times 31.
        return ((this.uri != null ? this.uri.hashCode() : 0) * 31)
                + (this.bitmap != null ? this.bitmap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImageSource(uri=" + this.uri + ", bitmap=" + this.bitmap + ')';
    }
}
