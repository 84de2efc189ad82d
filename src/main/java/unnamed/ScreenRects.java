/*
 * Builds the screen area inset by shrinkBy and a rectangle from the first two entries of fixedX
 * and fixedY.
 */
package unnamed;

import android.graphics.Rect;

public final class ScreenRects {

    public final Rect outerBounds;
    public final Rect innerBounds;

    public ScreenRects(int widthPixels, int heightPixels, Rect shrinkBy, int fixedX[], int fixedY[]) {
        // For example, 1080 by 1920 with all insets 10 gives (10, 10, 1070, 1910).
        outerBounds = new Rect(shrinkBy.left, shrinkBy.top, widthPixels - shrinkBy.right, heightPixels - shrinkBy.bottom);
        int xCopy[] = new int[fixedX.length];
        int yCopy[] = new int[fixedY.length];
        System.arraycopy(fixedX, 0, xCopy, 0, fixedX.length);
        System.arraycopy(fixedY, 0, yCopy, 0, fixedY.length);
        // Each array needs at least two elements, or indexing throws.
        innerBounds = new Rect(xCopy[0], yCopy[0], xCopy[1], yCopy[1]);
    }
}
