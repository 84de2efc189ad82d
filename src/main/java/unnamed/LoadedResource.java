package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A loaded UI resource: its bitmap (a frame of it), when it was taken, and where it goes. */
public interface LoadedResource {
    Bitmap getBitmap();

    long getTimestamp();

    /** Whether the bitmap holds only part of the resource. */
    boolean isPartial();

    /** The screen areas the bitmap covers, or null for a whole frame. */
    ScreenRects getScreenRects();

    Rect getBounds();
}
