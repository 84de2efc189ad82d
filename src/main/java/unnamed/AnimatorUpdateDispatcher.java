/*
 * Routes the update ticks of one animator to one of three views, chosen by the kind code fixed at
 * construction. Kind 0 treats the target as an app bar and recomputes the omnibox start margin,
 * kind 1 treats it as a payment sheet and animates its height and corner radius, and any other
 * value asks a media player root view to refresh its translation. The target is cast on every
 * tick, so it must match the kind or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bar.AppbarLayoutBase;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.media.MediaPlayerFragmentRootView;

/** Dispatches animator update notifications to the correct update methods. */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        var target = this.target;
        switch (kind) {
            case 0 -> {
                var f = (AppbarLayoutBase) target;
                // Leaves the margin alone while a slide animation is running or the bar is open.
                if (f.slideAnimator != null || f.isOpen) {
                    return;
                }

                var startActionsWidth = f.getStartActionsWidth();
                // The part of the start actions still on screen: for example, 120 px wide actions
                // translated by -40 px leave 80 px, which becomes the omnibox start margin.
                int unconsumedStartActionsWidth =
                        (int) (startActionsWidth
                                - Math.abs(f.startActions.getTranslationX()));
                View omniboxContainer = f.omniboxContainer;
                ViewGroup.LayoutParams layoutParams = omniboxContainer.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    // The layout params are reapplied only when the margin actually changes, which
                    // avoids a layout pass on every tick.
                    if (params.getMarginStart() != unconsumedStartActionsWidth) {
                        params.setMarginStart(unconsumedStartActionsWidth);
                        omniboxContainer.setLayoutParams(layoutParams);
                    }
                }
            }
            case 1 -> {
                var f = (PaymentSheet) target;
                // The animator must produce Integer values, otherwise this cast throws.
                int height = (Integer) animation.getAnimatedValue();
                f.getLayoutParams().height = height;
                f.updateCornerRadius(animation.getAnimatedFraction());
                f.requestLayout();
            }
            default -> {
                var f = (MediaPlayerFragmentRootView) target;
                f.updateTranslation();
            }
        }
    }
}
