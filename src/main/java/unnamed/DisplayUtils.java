package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Density-independent pixels to device pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp in pixels, the fraction dropped. */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    /** dp in pixels, rounded to the nearest. */
    public static int dpToPixels(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
