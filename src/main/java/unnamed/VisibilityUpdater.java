/*
 * A Runnable that ends a TransitionAnimator transition: it shows the target content view when
 * asked, cancels and drops any running animator, and then hides the placeholder.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Updates visibility of the {@link TransitionAnimator} views.
 */
public final class VisibilityUpdater implements Runnable
{

    public final TransitionAnimator owner;

    public final boolean visible;

    public VisibilityUpdater(TransitionAnimator owner, boolean visible)
    {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public final void run()
    {
        TransitionAnimator autoHider = owner;
        // When visible is false, the content view keeps whatever visibility it had.
        if (visible)
        {
            autoHider.toHolder.contentView.setVisibility(View.VISIBLE);
        }

        ValueAnimator animator = autoHider.animator;
        if (animator != null)
        {
            animator.cancel();
            // Clearing the field means a later run finds no animator and skips the cancel.
            autoHider.animator = null;
        }

        // The placeholder is hidden in both cases.
        autoHider.toHolder.placeholderView.setVisibility(View.GONE);
    }
}
