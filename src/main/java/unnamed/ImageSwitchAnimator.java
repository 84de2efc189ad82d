/*
 * Swaps an ImageView's drawable with a horizontal scale animation. startTransition builds a
 * SwitchAnimation, and its constructor starts the first 100 ms phase at once. Each phase's end
 * action calls run, which advances step and either starts the next phase or clears
 * pendingAnimation. At step -1 the old drawable shows while scaleX shrinks to 0; at step 0 the new
 * drawable shows while scaleX grows back to 1.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

public final class ImageSwitchAnimator {
    public final DrawableState fromState;
    public final ImageView imageView;
    public SwitchAnimation pendingAnimation;
    public final DrawableState toState;

    public ImageSwitchAnimator(ImageView imageView, DrawableState drawableState, DrawableState drawableState2) {
        this.imageView = imageView;
        fromState = drawableState;
        toState = drawableState2;
    }

    public final void startTransition(DrawableState drawableState, DrawableState drawableState2, int transitionType) {
        // The states passed here drive the animation; the outer fromState and toState fields are
        // not read by SwitchAnimation, whose own fields shadow them.
        pendingAnimation = new SwitchAnimation(drawableState, drawableState2, transitionType);
    }

    public static final class DrawableState {
        public final Drawable drawable;

        public DrawableState(Drawable drawable) {
            this.drawable = drawable;
        }

        public final void applyTo(ImageView imgView) {
            imgView.setImageDrawable(drawable);
        }
    }

    public final class SwitchAnimation implements Runnable {
        public final ViewPropertyAnimator animator;
        public final DrawableState fromState;
        public final DrawableState toState;
        public int step;

        public SwitchAnimation(DrawableState drawableState, DrawableState drawableState2, int index) {
            fromState = drawableState;
            toState = drawableState2;
            step = index;
            // The first phase starts inside the constructor, so step must be set before this call.
            animator = startAnimation(this);
        }

        @Override
        public final void run() {
            // Starting from -1: the first end moves step to 0 and starts the grow phase, and the
            // second moves it to 1 and clears pendingAnimation. Starting from 0, only the second
            // of these happens.
            int index = step + 1; step = index;
            if (index != 0) { if (index == 1) pendingAnimation = (SwitchAnimation) null; }
            else startAnimation(this);
        }

        public final ViewPropertyAnimator startAnimation(Runnable endAction) {
            int direction = step;
            if (direction == -1) {
                fromState.applyTo(imageView);
            } else if (direction == 0) {
                toState.applyTo(imageView);
            }
            // The target scaleX is 0 for the shrink phase at step -1 and 1 otherwise.
            int transitionType = (step == -1 ? (byte) 0 : (byte) 1);
            return imageView.animate().setInterpolator(Interpolators.DEFAULT).setDuration(100L).scaleX(
                    transitionType).withEndAction(endAction);
        }
    }
}
