package unnamed;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** The shared motion curves platform interpolators are replaced by. */
public final class AnimationInterpolators {
    public static final TimeInterpolator ACCELERATE_DECELERATE = new FastOutSlowInInterpolator();
    public static final TimeInterpolator ACCELERATE = new FastOutLinearInInterpolator();
    public static final TimeInterpolator DECELERATE = new LinearOutSlowInInterpolator();

    private AnimationInterpolators() {
    }
}
