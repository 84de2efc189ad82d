package unnamed;

import android.view.animation.PathInterpolator;

/** Makes cubic Bezier animation curves. */
public final class PathInterpolators {
    private PathInterpolators() {
    }

    public static PathInterpolator create(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}
