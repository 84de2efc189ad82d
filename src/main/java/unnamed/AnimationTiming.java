package unnamed;

import android.animation.TimeInterpolator;

/**
 * When and how one animated property runs (AnimatorResources keeps one per property name, read
 * from an ObjectAnimator): its start delay, duration, interpolator, and repeat count and mode.
 */
public final class AnimationTiming {
    public final long delay;
    public final long duration;
    public final TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode = 1;

    public AnimationTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
