/*
 * Applies each animated value to one of two targets, chosen by mode: mode 0 fades the header views
 * of an AlphaAnimatedViews together, and any other mode fades the content of a MyFlowMessageRoot
 * and then requests a new layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.opera.android.flow.MyFlowMessageRoot;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 selects the AlphaAnimatedViews branch and every other value selects the MyFlowMessageRoot
     * branch, so target must be of the matching type or the cast fails.
     */
    public final int mode;
    public final Object target;

    public AnimationUpdateListener(Object alphaValue, int animationMode) {
        this.mode = animationMode;
        this.target = alphaValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                AlphaAnimatedViews alphaAnimatedViews = (AlphaAnimatedViews) target;
                float alpha = (Float) animation.getAnimatedValue();
                View headerBackgroundView = alphaAnimatedViews.headerBackgroundView;
                // Each header view is optional; a null one is skipped while the others still fade.
                if (headerBackgroundView != null) {
                    headerBackgroundView.setAlpha(alpha);
                }
                View titleTextView = alphaAnimatedViews.titleTextView;
                if (titleTextView != null) {
                    titleTextView.setAlpha(alpha);
                }
                View headerButton = alphaAnimatedViews.headerButton;
                if (headerButton != null) {
                    headerButton.setAlpha(alpha);
                }
                break;
            }
            default: {
                MyFlowMessageRoot webTraceFlow = (MyFlowMessageRoot) target;
                // Fades in only during the last third of the animation.
                float alpha = Math.max(0.0f, (((Float) animation.getAnimatedValue()).floatValue() * 3.0f) - 2.0f);
                webTraceFlow.content.setAlpha(alpha);
                webTraceFlow.requestLayout();
                break;
            }
        }
    }
}
