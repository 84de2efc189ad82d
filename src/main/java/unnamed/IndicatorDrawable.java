package unnamed;

import android.animation.ValueAnimator;

/**
 * The progress indicator drawable a renderer draws for: its show and hide animators (null until
 * made) and the alpha (0-255) of its track.
 */
public class IndicatorDrawable {
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public int trackAlpha = 255;
}
