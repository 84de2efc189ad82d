package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.bar.AppbarLayoutBase;

/**
 * Ends the app bar's open/close slide: once its animator has finished (or was cancelled) the bar
 * holds no running slide, so the next setOpen starts from a full fraction.
 */
public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final AppbarLayoutBase bar;

    public SlideAnimatorListener(AppbarLayoutBase bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (bar.slideAnimator == animation) {
            bar.slideAnimator = null;
        }
    }
}
