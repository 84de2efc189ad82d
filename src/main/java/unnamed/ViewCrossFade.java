/*
 * onCancel takes both fragments' views and starts two slide animations, the second ending with a
 * TransitionEndAction. onAnimationEnd resets both views, but only after onCancel has set fromView.
 */
package unnamed;

import android.view.View;

public final class ViewCrossFade extends TransitionController {

    public final boolean reverse;

    public View fromView;
    public View       toView;

    public ViewCrossFade(boolean reverse2) {
        reverse = reverse2;
    }

    @Override
    public final void onAnimationEnd() {
        if (fromView != null) {
            IntroViews.resetView(fromView);
            IntroViews.resetView(toView);
        }
    }

    @Override
    public final void onCancel() {
        fromView = fromFragment.getView();
        toView = toFragment.getView();
        // Both calls pass fromView as the first argument, with false and then true, and the same
        // reverse flag.
        ViewSlideAnimations.slideView(fromView, fromView, false, reverse);
        ViewSlideAnimations.slideView(fromView, toView, true, reverse).withEndAction(new TransitionEndAction(this));
    }
}
