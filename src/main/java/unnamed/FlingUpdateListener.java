package unnamed;

import android.animation.ValueAnimator;

/**
 * Pans a zoomed image along a fling: the two animators run together from 0 to the fling's pan
 * distance on each axis, and every frame moves the image by what they advanced since the last one.
 */
public final class FlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScalableView view;
    public final ValueAnimator animatorX;
    public final ValueAnimator animatorY;
    public float lastX;
    public float lastY;

    public FlingUpdateListener(ScalableView view, ValueAnimator animatorX, ValueAnimator animatorY) {
        this.view = view;
        this.animatorX = animatorX;
        this.animatorY = animatorY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float x = (Float) animatorX.getAnimatedValue();
        float y = (Float) animatorY.getAnimatedValue();
        view.translate(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
    }
}
