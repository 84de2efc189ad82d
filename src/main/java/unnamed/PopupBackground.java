package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * The anchor rectangle a ListPopup is placed against (DropdownPopup makes one for its anchor view):
 * the anchor's bounds on screen, widened by the padding insets the popup's background asks for.
 * invalidate recomputes it after the flag or the padding changed.
 */
public final class PopupBackground {
    public final View anchor;
    public boolean shouldInvalidate;
    /** Insets added around the anchor's bounds (left, top, right, bottom). */
    public final Rect padding = new Rect();
    public final Rect rect = new Rect();
    /** The popup placed against this rectangle, bound before it is first shown. */
    public ListPopup popup;

    public PopupBackground(View anchor) {
        this.anchor = anchor;
    }

    /** Binds the popup about to be shown and computes the rectangle for it. */
    public final void bind(ListPopup listPopup) {
        this.popup = listPopup;
        invalidate(true);
    }

    /** Recomputes rect from the anchor's position and size; with force false only while the flag is set. */
    public final void invalidate(boolean force) {
        if (!force && !shouldInvalidate) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        rect.set(location[0] - padding.left, location[1] - padding.top,
                location[0] + anchor.getWidth() + padding.right,
                location[1] + anchor.getHeight() + padding.bottom);
    }
}
