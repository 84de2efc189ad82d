/*
 * Redraws the omni button on every frame of the animator it listens to by invalidating it; the
 * animator's current value is not read.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.bar.OmniButtonView;

public final class OmniButtonAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final OmniButtonView button;

    public OmniButtonAnimatorListener(OmniButtonView omniButtonView) {
        this.button = omniButtonView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = OmniButtonView.UNSET;
        this.button.invalidate();
    }
}
