/*
 * Static pass-throughs that forward nested scrolling calls to a ViewParent's matching on* methods,
 * returning the parent's answer where the platform method has one. They add no checks, so a null
 * parent throws. Callers follow the platform order: start and accept, pre-scroll and scroll,
 * pre-fling and fling, then stop.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollHelper {

    public static boolean dispatchNestedFling(ViewParent parent, View source, float velX, float velY, boolean consumed) {
        return parent.onNestedFling(source, velX, velY, consumed);
    }

    public static boolean dispatchNestedPreFling(ViewParent parent, View source, float velX, float velY) {
        return parent.onNestedPreFling(source, velX, velY);
    }

    /**
     * The parent writes the distances it took into consumed, x at index 0 and y at index 1, for
     * the caller to subtract.
     */
    public static void dispatchNestedPreScroll(ViewParent parent, View source, int dx, int dy, int[] consumed) {
        parent.onNestedPreScroll(source, dx, dy, consumed);
    }

    public static void dispatchNestedScroll(ViewParent parent, View source, int dxConsumed, int dyConsumed,
                                            int dxUnused, int dyUnused) {
        parent.onNestedScroll(source, dxConsumed, dyConsumed, dxUnused, dyUnused);
    }

    public static void notifyNestedScrollAccepted(ViewParent parent, View source, View target, int axes) {
        parent.onNestedScrollAccepted(source, target, axes);
    }

    public static void stopNestedScroll(ViewParent parent, View source) {
        parent.onStopNestedScroll(source);
    }

    /**
     * A false result means the parent declines this gesture, and no accept call should follow for
     * it.
     */
    public static boolean startNestedScroll(ViewParent parent, View source, View target, int axes) {
        return parent.onStartNestedScroll(source, target, axes);
    }
}
