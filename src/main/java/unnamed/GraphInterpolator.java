package unnamed;

import android.animation.TimeInterpolator;

/** How a bar of GraphView grows to its height: fast at first, slowing to the end (Interpolators.GROW). */
public final class GraphInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return Interpolators.GROW.getInterpolation(input);
    }
}
