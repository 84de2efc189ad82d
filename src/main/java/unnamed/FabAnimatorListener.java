/*
 * Keeps the fields of fab in step with one show or hide animation. At start it calls fab.u.d with
 * 0 and records the animator in k. At the end it clears q and k and, unless the animation was
 * cancelled, calls d with 8 when visible is true and 4 otherwise.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FabAnimatorListener extends AnimatorListenerAdapter {

    public final com.google.android.material.floatingactionbutton.a fab;

    public final boolean visible;

    public boolean cancelled;

    public FabAnimatorListener(com.google.android.material.floatingactionbutton.a fab, boolean visible) {
        this.fab = fab;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.fab.q = 0;
        this.fab.k = null;
        // Android calls onAnimationCancel before onAnimationEnd when an animation is cancelled, so
        // the flag is already set when this check runs.
        if (!this.cancelled) {
            this.fab.u.d(this.visible ? 8 : 4, this.visible);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.fab.u.d(0, this.visible);
        this.fab.q = 1;
        this.fab.k = animator;
        // Resetting the flag means a listener reused for another run does not carry an old cancel.
        this.cancelled = false;
    }
}
