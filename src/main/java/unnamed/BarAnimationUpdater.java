/*
 * Animation update listener with two modes chosen by type. Type 0 keeps a tablet app bar's omnibox
 * end margin equal to the visible width of the action strip. Any other type passes the animated
 * value to a bar transition as its fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bar.BarTransition;
import com.opera.android.bar.TabletAppbarToolbar;

public final class BarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public BarAnimationUpdater(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                TabletAppbarToolbar.AppbarActions appbarActions = (TabletAppbarToolbar.AppbarActions) target;
                // Visible width is the full actions width minus how far the actions end has slid.
                // For example, width 120 and translation -40 give a margin of 80; abs makes the
                // slide direction irrelevant.
                final int i = (int) (appbarActions.measureActionsWidth() - Math.abs(appbarActions.actionsEnd.getTranslationX()));
                ViewUtils.EnablingVisitor enablingVisitor = ViewUtils.ENABLED_SETTER;
                View view = appbarActions.omniboxView;
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Only margin layout params can hold the margin, and other params are left
                // untouched. Skipping an unchanged margin avoids setLayoutParams, which requests a
                // new layout on every frame.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    if (marginLayoutParams.getMarginEnd() == i) {
                        return;
                    }
                    marginLayoutParams.setMarginEnd(i);
                    view.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                BarTransition.Animation animation = (BarTransition.Animation) target;
                // The animator must produce Float values, or the cast fails.
                animation.setFraction((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
