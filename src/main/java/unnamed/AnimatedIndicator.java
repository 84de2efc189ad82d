package unnamed;

import android.animation.Animator;

/**
 * An indicator that shows itself through an animation; DispatchTask3 kind 6 starts it.
 */
public interface AnimatedIndicator {
    Animator getAnimator();
}
