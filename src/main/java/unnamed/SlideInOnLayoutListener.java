/*
 * On a layout change, removes the view's scrollHelper layout listener, moves the view to its hide
 * distance and marks it hidden, then builds the toggle animation with animateToggle(true) and
 * starts animatorSet.
 */
package unnamed;

import android.view.View;

public final class SlideInOnLayoutListener implements View.OnLayoutChangeListener {
    public final AnimatedScrollView target;

    public SlideInOnLayoutListener(AnimatedScrollView target) {
        this.target = target;
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AnimatedScrollView view = target;
        view.removeOnLayoutChangeListener(view.scrollHelper);
        view.setTranslationY((float) view.hideDistance);
        view.hidden = true;
        view.animateToggle(true);
        view.animatorSet.start();
    }
}
