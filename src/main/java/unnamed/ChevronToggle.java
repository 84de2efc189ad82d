package unnamed;

import android.widget.ImageView;

/**
 * An expand/collapse chevron: its first state while not toggled, toggledState while toggled; a
 * change may flip from one to the other (ImageSwitchAnimator).
 */
public final class ChevronToggle {
    public final ImageView view;
    public final ImageSwitchAnimator.DrawableState state;
    public ImageSwitchAnimator.DrawableState toggledState;
    public ImageSwitchAnimator animator;

    public ChevronToggle(ImageView view, ImageSwitchAnimator.DrawableState state) {
        this.view = view;
        this.state = state;
    }

    /** Stops a running flip and shows the view at its full width. */
    public final void cancelAnimation() {
        if (animator != null) {
            animator.pendingAnimation = null;
            animator = null;
        }
        view.animate().cancel();
        view.setScaleX(1f);
    }

    public final void setToggled(boolean toggled, boolean animate) {
        ImageSwitchAnimator.DrawableState from = toggled ? state : toggledState;
        ImageSwitchAnimator.DrawableState to = toggled ? toggledState : state;
        if (animate) {
            animator = new ImageSwitchAnimator(view, from, to);
            animator.startTransition(from, to, -1);
        } else {
            to.applyTo(view);
        }
    }
}
