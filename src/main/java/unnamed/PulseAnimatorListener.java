package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import com.opera.android.PageLoadingIcon;

/**
 * Ends the loading icon's pulse: the pulse repeats without end, so it stops only when the set is
 * cancelled (a new load or the page finishing). The icon container is then left fully shown at its
 * own size, and the icon forgets the finished set.
 */
public final class PulseAnimatorListener extends AnimatorListenerAdapter {
    public final PageLoadingIcon icon;

    public PulseAnimatorListener(PageLoadingIcon icon) {
        this.icon = icon;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FrameLayout container = icon.iconContainer;
        if (container != null) {
            container.setAlpha(1f);
            container.setScaleX(1f);
            container.setScaleY(1f);
        }
        if (icon.animatorSet == animation) {
            icon.animatorSet = null;
        }
    }
}
