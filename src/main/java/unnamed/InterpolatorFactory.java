package unnamed;

import android.view.animation.PathInterpolator;

/** Makes the app's animation curves. */
public final class InterpolatorFactory {
    private InterpolatorFactory() {
    }

    /** A cubic Bezier curve from (0, 0) to (1, 1) with control points (x1, y1) and (x2, y2). */
    public static PathInterpolator createPath(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}
