/*
 * Static pass-throughs to android.view.Gravity: two place a w by h box inside a container by
 * gravity and layout direction, with or without x and y offsets, and one fits a rectangle into a
 * display area.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {
    public static void applyGravity(int gravity, int w, int h, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, w, h, container, xAdj, yAdj, outRect, layoutDirection);
    }

    public static void applyGravityToRect(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
    }

    public static void applyDisplayGravity(int gravity, Rect display, Rect inOutRect, int layoutDirection) {
        Gravity.applyDisplay(gravity, display, inOutRect, layoutDirection);
    }
}
