/*
 * On each animation frame, either passes the animated Float to a bar transition as its fraction,
 * or makes an app bar's omnibox end margin match the visible width of its end actions.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bar.AppbarLayoutBase;

/**
 * One listener for two targets chosen by kind. Kind 0 drives a bar transition's animation, and any other kind
 * drives an AppbarLayoutBase.
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ViewAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                com.opera.android.bar.BarTransition.Animation controller = (com.opera.android.bar.BarTransition.Animation) this.target;
                // getClass only forces a null check on the target.
                controller.getClass();
                // The animator must produce Float values; any other type makes this cast fail.
                controller.setFraction((Float) valueAnimator.getAnimatedValue());
                return;
            }
            default: {
                AppbarLayoutBase appbarLayoutBase = (AppbarLayoutBase) this.target;
                // Ignores the frame while a slide animation exists or the bar is open.
                if (appbarLayoutBase.slideAnimator == null && !appbarLayoutBase.isOpen) {
                    // The visible width is the total width minus the absolute translation: a width
                    // of 120 with translationX −40 or 40 gives 80.
                    int endActionsWidth = (int) (appbarLayoutBase.getEndActionsWidth() - Math.abs(appbarLayoutBase.endActions.getTranslationX()));
                    ViewUtils.EnablingVisitor enablingVisitor = ViewUtils.ENABLED_SETTER;
                    View view = appbarLayoutBase.omniboxContainer;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // If the omnibox's layout params carry no margins, nothing changes.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // Layout params are reassigned only when the margin differs, so frames
                        // that change nothing request no new layout.
                        if (marginLayoutParams.getMarginEnd() != endActionsWidth) {
                            marginLayoutParams.setMarginEnd(endActionsWidth);
                            view.setLayoutParams(layoutParams);
                        }
                    }
                }
                return;
            }
        }
    }
}
