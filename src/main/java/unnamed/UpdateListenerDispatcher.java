package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animator updates told apart by kind. Kind 4: the intro-to-continue transition on a small layout,
 * where the moving logo shrinks with the animated value (1 to 0).
 */
public final class UpdateListenerDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public UpdateListenerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (kind != 4) {
            throw new IllegalStateException("kind " + kind);
        }
        float scale = (Float) animation.getAnimatedValue();
        View logo = ((TransitionAnimator) target).toHolder.transformingLogo;
        logo.setScaleX(scale);
        logo.setScaleY(scale);
    }
}
