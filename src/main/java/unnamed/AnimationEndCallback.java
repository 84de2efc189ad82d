/*
 * Animator listener that calls resetIcon on the PageLoadingIcon it was built with once an
 * animation ends. Other animator events do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.PageLoadingIcon;

public final class AnimationEndCallback extends AnimatorListenerAdapter {

    public final PageLoadingIcon callback;

    public AnimationEndCallback(PageLoadingIcon callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.resetIcon();
    }
}
