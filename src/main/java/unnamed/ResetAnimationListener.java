package unnamed;

import android.view.animation.Animation;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

/**
 * Listens to the end of the spinner's animation back to rest (SwipeRefreshOverscrollHandler's
 * release): a layout that is refreshing by then keeps its spinner running at full alpha, any other
 * is put back to rest. Either way the spinner's current offset is read again from the circle.
 */
public final class ResetAnimationListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout layout;

    public ResetAnimationListener(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout layout = this.layout;
        if (layout.i) {
            layout.p.setAlpha(255);
            layout.p.start();
        } else {
            layout.a();
        }
        layout.o = layout.k.getTop();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
