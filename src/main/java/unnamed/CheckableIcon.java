package unnamed;

import android.widget.ImageView;

/**
 * A selectable row's icon: the check circle while the row is checked, the row's own icon
 * (drawableState, handed in by SelectableViewHolder.setIcon) while not; a change may flip from one
 * to the other (ImageSwitchAnimator).
 */
public final class CheckableIcon {
    public final ImageView view;
    public final ImageSwitchAnimator.DrawableState checkedState;
    public ImageSwitchAnimator.DrawableState drawableState;
    public ImageSwitchAnimator animator;

    public CheckableIcon(ImageView view, ImageSwitchAnimator.DrawableState checkedState) {
        this.view = view;
        this.checkedState = checkedState;
    }

    /** Stops a running flip and shows the view at its full width. */
    public final void reset() {
        if (animator != null) {
            animator.pendingAnimation = null;
            animator = null;
        }
        view.animate().cancel();
        view.setScaleX(1f);
    }

    /** Unchecked with no icon of its own handed in yet, the view keeps the image it has. */
    public final void setChecked(boolean checked, boolean animate) {
        ImageSwitchAnimator.DrawableState from = checked ? drawableState : checkedState;
        ImageSwitchAnimator.DrawableState to = checked ? checkedState : drawableState;
        if (to == null) {
            return;
        }
        if (animate) {
            animator = new ImageSwitchAnimator(view, from, to);
            // Without a state to flip from, only the second half (the new state growing in) runs.
            animator.startTransition(from, to, from != null ? -1 : 0);
        } else {
            to.applyTo(view);
        }
    }
}
