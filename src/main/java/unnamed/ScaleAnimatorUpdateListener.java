/*
 * Animator listener that applies each animated value as both the X and Y scale of the owner's
 * indicator view, so the view scales uniformly.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.a owner;

    public ScaleAnimatorUpdateListener(com.google.android.material.textfield.a owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, for example from ValueAnimator.ofFloat; any
        // other type makes this cast throw.
        float scale = (float) valueAnimator.getAnimatedValue();
        owner.indicatorView.setScaleX(scale);
        owner.indicatorView.setScaleY(scale);
    }
}
