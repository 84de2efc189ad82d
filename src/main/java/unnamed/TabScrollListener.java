/*
 * Drives horizontal tab-strip scrolling from an animator: each frame scrolls the TabLayout to the
 * animated value at y 0, so the animator must produce Integer values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public final class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollListener(TabLayout tabLayout2) {
        this.tabLayout = tabLayout2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.tabLayout.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
    }
}
