/*
 * Wraps a possibly null DisplayCutout and gives it value semantics, with equality and hash code
 * taken from the wrapped cutout. Api28Impl collects static pass-through calls to DisplayCutout, a
 * platform class added in API 28.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public final class DisplayCutoutCompat {

    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    /**
     * Every method here calls the DisplayCutout API directly, so callers must be on API 28 or
     * later.
     */
    public static final class Api28Impl {
        public static DisplayCutout create(Rect insets, List<Rect> rects) {
            return new DisplayCutout(insets, rects);
        }

        public static List<Rect> getBoundingRects(DisplayCutout cutout) {
            return cutout.getBoundingRects();
        }

        public static int getSafeInsetBottom(DisplayCutout cutout) {
            return cutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout cutout) {
            return cutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout cutout) {
            return cutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout cutout) {
            return cutout.getSafeInsetTop();
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof, which keeps equals symmetric.
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        DisplayCutoutCompat displayCutoutCompat = (DisplayCutoutCompat) obj;
        return ObjectUtils.equals(this.cutout, displayCutoutCompat.cutout);
    }

    public final int hashCode() {
        // A null cutout hashes to 0, which matches equals treating two null-wrapping instances
        // through ObjectUtils.
        return this.cutout != null ? this.cutout.hashCode() : 0;
    }

    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
