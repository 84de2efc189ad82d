/*
 * Animator listener that, when the animation ends, lets the ThumbScroller finish and then clears
 * its animator reference.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.widget.ThumbScroller;

public final class ThumbScrollerEndListener extends AnimatorListenerAdapter {

    public final ThumbScroller scroller;

    public ThumbScrollerEndListener(ThumbScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        scroller.finishAnimation();
        // Cleared only after finishAnimation, so that call runs while the field still holds the
        // animator.
        scroller.animator = null;
    }
}
