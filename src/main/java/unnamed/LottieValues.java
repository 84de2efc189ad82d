package unnamed;

import com.airbnb.lottie.LottieProperty;

/** The animation properties the app's themed animations change. */
public final class LottieValues {
    public static final Integer COLOR = LottieProperty.COLOR;
    public static final Integer STROKE = LottieProperty.STROKE_COLOR;
    /** The opacity that the app's switches animate. */
    public static final Integer CALLBACK = LottieProperty.OPACITY;

    private LottieValues() {
    }
}
