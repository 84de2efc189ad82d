/*
 * Smooth scroller that spends 100 ms per inch: at 400 dpi that is 0.25 ms per pixel, so 1000
 * pixels take 250 ms.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {

    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        return 100.0F / metrics.densityDpi;
    }
}
