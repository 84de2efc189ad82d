package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.opera.android.custom_views.LayoutDirectionViewPager;

/**
 * Moves an onboarding pager on to the next page with a drag of one page width, eased by the
 * given interpolator. The next page is the one after the current in reading order, so a reversed
 * (right-to-left) pager moves to the position before.
 */
public final class PageTracker {
    public final LayoutDirectionViewPager pager;
    public final Interpolator interpolator;
    public ValueAnimator animator;

    public PageTracker(LayoutDirectionViewPager pager, Interpolator interpolator) {
        this.pager = pager;
        this.interpolator = interpolator;
    }

    public final void scrollToNext() {
        if (animator != null || pager.getAdapter() == null) {
            return;
        }
        int target = pager.getCurrentItem() + (pager.isReversed() ? -1 : 1);
        if (target < 0 || target >= pager.getAdapter().getCount() || !pager.beginFakeDrag()) {
            return;
        }
        // Dragging to the left shows the page on the right.
        final int distance = (pager.isReversed() ? 1 : -1) * pager.getWidth();
        final int[] dragged = new int[1];
        ValueAnimator drag = ValueAnimator.ofInt(0, distance);
        // The same 700 ms as the onboarding's slide animations (ViewSlideAnimations).
        drag.setDuration(700L);
        drag.setInterpolator(interpolator);
        drag.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            pager.fakeDragBy(value - dragged[0]);
            dragged[0] = value;
        });
        drag.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
            }
        });
        animator = drag;
        drag.start();
    }
}
