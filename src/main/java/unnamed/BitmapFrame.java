/*
 * Immutable loaded resource that hands back the bitmap, bounds and timestamp it was built with,
 * always reports itself complete rather than partial, and has no screen rects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class BitmapFrame implements LoadedResource {

    public final Bitmap bitmap;
    public final Rect bounds;
    public final long timestamp;

    public BitmapFrame(Bitmap bitmap, Rect bounds, long timestamp) {
        super();
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.timestamp = timestamp;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public ScreenRects getScreenRects() {
        // Always null here, so callers of this resource type must handle a missing value.
        return null;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }
}
