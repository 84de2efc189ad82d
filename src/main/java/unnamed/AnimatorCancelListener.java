/*
 * Ends the held animator when the cancel signal fires, so the animation jumps to its final state
 * instead of halting midway.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorCancelListener implements CancelSignal.OnCancelListener {
    public final Animator animator;

    public AnimatorCancelListener(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final void onCancel() {
        this.animator.end();
    }
}
