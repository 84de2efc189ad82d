/*
 * The two ValueAnimator fields are set from outside. Each call to applyAnimatedMargins copies
 * their current values into the view's layout params, keeping the present margin wherever an
 * animator is null.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.widget.UrlFieldEditText;

/**
 * Applies animated start and end margins to the URL field.
 */
public final class UrlFieldMarginAnimator {
    public final View view;
    public int startMargin;
    public int endMargin;

    public ValueAnimator startMarginAnimator;
    
    public ValueAnimator endMarginAnimator;

    public AnimatorSet animatorSet;

    public UrlFieldMarginAnimator(UrlFieldEditText view) {
        this.view = view;
    }

    public final void applyAnimatedMargins() {
        // The view's layout params must be DirectionalLayoutParams, otherwise the cast throws
        // ClassCastException.
        final int currentStartMargin = ((LayoutDirectionRelativeLayout.DirectionalLayoutParams) view.getLayoutParams())
                .getMarginStart();
        final int currentEndMargin = ((LayoutDirectionRelativeLayout.DirectionalLayoutParams) view.getLayoutParams())
                .getMarginEnd();

        final int newStartMargin;
        if (startMarginAnimator != null) {
            // The animated value must be an Integer, as from ValueAnimator.ofInt, or the cast
            // fails.
            newStartMargin = (int) startMarginAnimator.getAnimatedValue();
        } else {
            newStartMargin = currentStartMargin;
        }

        final int newEndMargin;
        if (endMarginAnimator != null) {
            newEndMargin = (int) endMarginAnimator.getAnimatedValue();
        } else {
            newEndMargin = currentEndMargin;
        }

        // Returning early avoids setLayoutParams, which requests a new layout even when nothing
        // changed. For example, start 0 with an animator at 12 sets the start margin to 12 and
        // leaves the end margin as is.
        if (currentStartMargin == newStartMargin
                && currentEndMargin == newEndMargin) {
            return;
        }

        final ViewGroup.MarginLayoutParams params = (LayoutDirectionRelativeLayout.DirectionalLayoutParams) view.getLayoutParams();
        params.setMarginStart(newStartMargin);
        params.setMarginEnd(newEndMargin);
        view.setLayoutParams(params);
    }
}
