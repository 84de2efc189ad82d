package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A control bar's views whose alpha is animated together (header background, title, header
 * button), with a row of items that spill into an overflow container when they do not fit.
 */
public final class AlphaAnimatedViews {
    public View rootView;
    public ViewGroup itemContainer;
    public ViewGroup overflowContainer;
    public View overflowButton;
    public View leadingView;
    public View animatedView;
    public View headerBackgroundView;
    public View titleTextView;
    public View headerButton;
    public ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    public ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);

    /** The width a view takes in its row with its side margins; 0 for a missing view. */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** The overflow button shows the overflow items; any other clicked view hides them. */
    public static void handleClick(AlphaAnimatedViews views, View clicked) {
        if (clicked == views.overflowButton) {
            views.hideAnimator.cancel();
            views.showAnimator.start();
        } else {
            views.showAnimator.cancel();
            views.hideAnimator.start();
        }
    }
}
