package unnamed;

import android.view.View;

/** Ends the continue button's fade-in: the hardware layer it faded on is let go. */
public final class FadeInEndAction implements Runnable {
    public final TransitionAnimator animator;

    public FadeInEndAction(TransitionAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void run() {
        animator.toHolder.continueButton.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
