/*
 * Keeps a list of animations and a reference to the current ValueAnimator. Every animator passed
 * to addAnimation gets the one shared end listener, which clears currentAnimator only when that
 * same animator ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker
{
    public final ArrayList<AnimationInfo> animations;
    public ValueAnimator currentAnimator;
    public final AnimatorListenerAdapter endListener;
    
    public AnimatorTracker() {
        this.animations = new ArrayList<AnimationInfo>();
        this.currentAnimator = null;
        this.endListener = new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                final AnimatorTracker tracker = AnimatorTracker.this;
                // This is an identity check, so the end of any other tracked animator leaves
                // currentAnimator as it is.
                if (tracker.currentAnimator == animator) {
                    tracker.currentAnimator = null;
                }
            }
        };
    }
    
    public final void addAnimation(final int[] states, final ValueAnimator animator) {
        final AnimationInfo info = new AnimationInfo(states, animator);
        animator.addListener(this.endListener);
        this.animations.add(info);
    }
    
    public static final class AnimationInfo
    {
        public AnimationInfo(final int[] array, final ValueAnimator valueAnimator) {
            super();
        }
    }
}
