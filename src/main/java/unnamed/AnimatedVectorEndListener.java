/*
 * Animator listener that runs when an animation ends. It first finishes the vector drawable's
 * animation, then forwards the end event to each registered Animatable2Compat callback, passing
 * the drawable as the source.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatedVectorEndListener extends AnimatorListenerAdapter {
    public final VectorAnimationDrawable vectorDrawable;

    public AnimatedVectorEndListener(VectorAnimationDrawable arg) {
        super();
        vectorDrawable = arg;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        VectorAnimationDrawable.finishAnimation(this.vectorDrawable);
        ArrayList callbackList = this.vectorDrawable.callbacks;
        // Callbacks are skipped when the list was never created or when the drawable has paused
        // callback delivery; finishAnimation above still runs in both cases.
        if (callbackList != null && !this.vectorDrawable.callbacksPaused) {
            Iterator callbacks = callbackList.iterator();
            while (callbacks.hasNext()) {
                ((Animatable2Compat.AnimationCallback) callbacks.next()).onAnimationEnd(this.vectorDrawable);
            }
        }
    }
}
