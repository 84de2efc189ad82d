/*
 * Tests whether a point derived from one view, its centre plus an offset, lands on another view on
 * screen. The point is checked first by ViewUtils.isVisibleAt within the target's parent, then
 * against the target's own bounds. Views implementing OverlayView.BoundsProvider supply their own
 * bounds instead of their full size.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.OverlayView;

public final class ViewOverlapUtils {
    /**
     * Scratch objects shared by every call, so calls must not run concurrently.
     */
    public static final int[] tempLocation = new int[2];

    public static final Rect tempRect = new Rect();

    public static boolean isCenterOverlapping(int offsetX, int offsetY,
                                              View searchView, View targetView) {
        // Views without a parent count as not overlapping, since both parents' screen positions
        // are needed.
        if (targetView.getParent() == null) {
            return false;
        }

        if (searchView.getParent() == null) {
            return false;
        }

        View targetParentView = (View) targetView.getParent();
        int[] location = tempLocation;
        targetParentView.getLocationOnScreen(location);
        int targetParentX = location[0];
        int targetParentY = location[1];

        View searchParentView = (View) searchView.getParent();
        searchParentView.getLocationOnScreen(location);
        int searchParentX = location[0];
        int searchParentY = location[1];

        Rect hitRectangle = tempRect;
        if (searchView instanceof OverlayView.BoundsProvider) {
            ((OverlayView.BoundsProvider) searchView).getOverlayBounds(hitRectangle);
        } else {
            hitRectangle.set(0, 0, searchView.getWidth(), searchView.getHeight());
        }

        // Screen coordinates. For example, bounds 0,0,100,40 with the parent at (20,300), the view
        // at the parent's origin and no offset give (70,320).
        int targetX = hitRectangle.centerX() + offsetX + searchParentX + searchView.getLeft();
        int targetY = hitRectangle.centerY() + offsetY + searchParentY + searchView.getTop();

        // isVisibleAt receives the point relative to the target parent's screen position.
        if (!ViewUtils.isVisibleAt(((ViewGroup) targetView.getParent()), targetView,
                targetX - targetParentX,
                targetY - targetParentY)) {
            return false;
        } else {

            if (targetView instanceof OverlayView.BoundsProvider) {
                ((OverlayView.BoundsProvider) targetView).getOverlayBounds(hitRectangle);
            } else {
                hitRectangle.set(0, 0, targetView.getWidth(), targetView.getHeight());
            }

            // The rect is reused for the target's bounds and moved to screen coordinates to match
            // the point.
            targetView.getLocationOnScreen(location);
            hitRectangle.offset(location[0], location[1]);

            return hitRectangle.contains(targetX, targetY);
        }
    }
}
