/*
 * Works out a target pixel size for a view from layout parameters, preferring the bounds view and
 * falling back to a second view. The size is stored as a Point, and its getters return 0 when no
 * point is set.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ViewSize {
    public final Point size;

    public ViewSize(Point p) {
        size = p;
    }

    public static ViewSize resolveSize(View bounds, View viewData, boolean crop) {
        ViewGroup.LayoutParams layout = bounds.getLayoutParams();
        int width = layout.width;
        int height = layout.height;

        // The fallback happens only when both dimensions of the bounds view are negative, as with
        // MATCH_PARENT or WRAP_CONTENT; if one dimension is fixed, the bounds values are kept.
        if (width < 0 && height < 0) {
            ViewGroup.LayoutParams params = viewData.getLayoutParams();
            width = params.width;
            height = params.height;
        }

        // When cropping, a missing dimension is derived from a 16:9 ratio.
        if (crop && (width > 0 || height > 0)) {
            // Example: height 90 with no width gives 90 * 16 / 9 = 160; integer division
            // truncates, so height 100 gives 177.
            if (width <= 0) {
                width = height * 16 / 9;
            }

            if (height <= 0) {
                height = width * 9 / 16;
            }
        }

        // Both branches return the values as computed, which may still be zero or negative when
        // neither dimension was fixed.
        if (width > 0 && height > 0) {
            return new ViewSize(new Point(width, height));
        }
        else {
            return new ViewSize(new Point(width, height));
        }
    }

    public static ViewSize resolveImageSize(View image, ImageView scale) {
        ImageView.ScaleType type = scale.getScaleType();
        // The ImageView supplies the primary layout params and image is the fallback; cropping
        // applies only with CENTER_CROP.
        return resolveSize(scale, image, type == ImageView.ScaleType.CENTER_CROP);
    }

    public final int getHeight() {
        Point p = this.size;
        if (p == null) {
            return 0;
        } else {
            return p.y;
        }
    }

    public final int getWidth() {
        Point p = this.size;
        if (p == null) {
            return 0;
        } else {
            return p.x;
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
