package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

/**
 * A drawable that shows and hides itself with an animation and tells its animation callbacks when
 * the hide animation ends (AnimatedVectorEndListener listens to that animation). While
 * callbacksPaused is set the callbacks hear nothing.
 */
public abstract class VectorAnimationDrawable extends Drawable {
    /** The callbacks told of the animation's end; null until one is registered. */
    public ArrayList<Animatable2Compat.AnimationCallback> callbacks;
    public boolean callbacksPaused;

    public void registerAnimationCallback(Animatable2Compat.AnimationCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public boolean unregisterAnimationCallback(Animatable2Compat.AnimationCallback callback) {
        return callbacks != null && callbacks.remove(callback);
    }

    public void clearAnimationCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
            callbacks = null;
        }
    }

    /** The hide animation of the drawable ended: it becomes invisible, without animating again. */
    public static void finishAnimation(VectorAnimationDrawable drawable) {
        drawable.hideWithoutAnimation();
    }

    /** Drawable's own visibility change, which a subclass's animated setVisible does not run. */
    private void hideWithoutAnimation() {
        super.setVisible(false, false);
    }
}
