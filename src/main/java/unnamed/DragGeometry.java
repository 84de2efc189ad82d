package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Geometry of a drag over a grid. */
public final class DragGeometry {
    private DragGeometry() {
    }

    /**
     * Whether the center of the dragged view lies over the target view (both on screen); a drag
     * onto its own position never counts.
     */
    public static boolean isCenterOverlapping(int srcPosition, int dstPosition, View target, View dragged) {
        if (srcPosition == dstPosition || target == null || dragged == null) {
            return false;
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1],
                location[0] + target.getWidth(), location[1] + target.getHeight());
        dragged.getLocationOnScreen(location);
        int centerX = location[0] + dragged.getWidth() / 2;
        int centerY = location[1] + dragged.getHeight() / 2;
        return bounds.contains(centerX, centerY);
    }
}
