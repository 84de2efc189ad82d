/*
 * Runs over a SwipeRefreshLayout as interpolated time f goes from 0 to 1. It moves the value
 * passed to b from n down to 0, and moves k's top from m toward o through the offset passed to e.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

public final class SpinnerOffsetAnimation extends Animation {
    public final SwipeRefreshLayout layout;

    public SpinnerOffsetAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        // For example, n 100 gives 100 at f 0, 50 at f 0.5 and 0 at f 1.
        float currentTargetOffsetTop = (-swipeRefreshLayout.n) * f + swipeRefreshLayout.n;
        swipeRefreshLayout.b(currentTargetOffsetTop);

        // For example, m 10 and o 110 at f 0.5 give 60, and the offset is 60 minus k's current
        // top.
        int targetTop = swipeRefreshLayout.m + (int) ((swipeRefreshLayout.o - swipeRefreshLayout.m) * f);
        int offset = targetTop - swipeRefreshLayout.k.getTop();
        swipeRefreshLayout.e(offset);
    }
}
