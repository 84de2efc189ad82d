package unnamed;

import android.graphics.Point;
import android.util.Size;

/**
 * A frame a bitmap generator made ready: the size of the page content and the scroll offset it
 * was made at (what its observers' geometry event carries).
 */
public final class FrameInfo {
    public final Size frameBounds;
    public final Point frameScale;

    public FrameInfo(Size frameBounds, Point frameScale) {
        this.frameBounds = frameBounds;
        this.frameScale = frameScale;
    }
}
