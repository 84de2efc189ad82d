package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The app's animation curves, shared by its views: the Material standard curves (standard,
 * decelerate, accelerate) and the ones particular animations use.
 */
public final class Interpolators {
    public static final Interpolator LINEAR = new LinearInterpolator();
    /** Material's standard curve (fast out, slow in). */
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final Interpolator FAST_OUT_SLOW_IN = STANDARD;
    public static final PathInterpolator DEFAULT = (PathInterpolator) STANDARD;
    public static final Interpolator DEFAULT_INTERPOLATOR = STANDARD;
    public static final Interpolator SLIDE = STANDARD;
    public static final Interpolator MOVE = STANDARD;
    public static final Interpolator VIEW_TRANSITION = STANDARD;
    /** The deceleration curve (fast in, slow out), for things coming in. */
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator decelerate = DECELERATE;
    public static final Interpolator CONTENT_INTERPOLATOR = DECELERATE;
    /** Material's acceleration curve (fast out, linear in), for things leaving. */
    public static final Interpolator ACCELERATE = new PathInterpolator(0.4f, 0f, 1f, 1f);
    /** Fades in and out. */
    public static final Interpolator FADE = new AccelerateDecelerateInterpolator();
    /** The welcome texts' slow entry. */
    public static final Interpolator PATH_INTERPOLATOR = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);
    /** A favorite picked up grows quickly, and settles back when released. */
    public static final Interpolator PICKUP = new DecelerateInterpolator(2f);
    public static final Interpolator RELEASE = new OvershootInterpolator(1.5f);
    /** The pull-to-refresh view springs back. */
    public static final Interpolator PULL_REFRESH = new DecelerateInterpolator(1.5f);
    /** The VPN feedback icon's shrink, grow and settle steps. */
    public static final Interpolator SHRINK = new AccelerateInterpolator();
    public static final Interpolator GROW = new DecelerateInterpolator();
    public static final Interpolator SETTLE = new AccelerateDecelerateInterpolator();

    private Interpolators() {
    }
}
