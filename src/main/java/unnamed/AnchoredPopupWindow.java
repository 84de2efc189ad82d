/*
 * Keeps a drop-down popup with right gravity from running past the root view. After every show or
 * position update it checks for overflow and, if there is any, moves the popup so its right edge
 * lines up with the anchor's right edge. The check reads the drop-down gravity from the companion
 * popup object by reflection. It finds the popup window's x position by walking up from the
 * content view to the first parent laid out with window layout parameters.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

public final class AnchoredPopupWindow extends ThemedPopupWindow {

    public final AnchoredPopupWindow2 anchor;

    public AnchoredPopupWindow(AnchoredPopupWindow2 anchor, Context context, int defStyleAttr,
                               int defStyleRes) {
        // A null attribute set is passed, so only the style attribute and style resource shape the
        // look.
        super(context, (AttributeSet) null, defStyleAttr, defStyleRes);
        this.anchor = anchor;
    }

    // True when the drop-down gravity is right and the popup runs past the right edge of the root view.
    public final boolean isAnchoredRight(View anchor) {
        // With clipping on, the platform keeps the popup inside the screen, so no shift is
        // applied.
        if (isClippingEnabled()) {
            return false;
        }
        int layoutDirection = LayoutDirectionUtil.resolveLayoutDirection(anchor);
        AnchoredPopupWindow2 popup = this.anchor;
        // The gravity is read by reflection from the companion popup; a missing value counts as 0,
        // which has no right bit set.
        Object gravity = ReflectionUtils.readField(popup, "mDropDownGravity");
        // 7 is Gravity.HORIZONTAL_GRAVITY_MASK and 5 is Gravity.RIGHT; resolving with the layout
        // direction first turns START or END into LEFT or RIGHT.
        if ((Gravity.getAbsoluteGravity((Integer) (gravity != null ? gravity : 0), layoutDirection) & 7) != 5) {
            return false;
        }
        // The loop stops at the first view whose layout params are window layout params, the
        // popup's window root; if no such view exists the result is false.
        ViewParent parent = getContentView().getParent();
        WindowManager.LayoutParams layoutParams = null;
        while (true) {
            if (!(parent instanceof View)) {
                break;
            } else if (((View) parent).getLayoutParams() instanceof WindowManager.LayoutParams) {
                layoutParams = (WindowManager.LayoutParams) ((View) parent).getLayoutParams();
                break;
            } else {
                parent = parent.getParent();
            }
        }
        // Example: window x 800, popup width 400 and root width 1080 give 120, which is above 0,
        // so the popup overflows.
        return layoutParams != null && layoutParams.x + getWidth() - anchor.getRootView().getWidth() > 0;
    }

    @Override
    public final int getMaxAvailableHeight(View anchor) {
        return getMaxAvailableHeight(anchor, 0);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // The popup is shown first so that its window and width exist, then it is moved. Example:
        // anchor 200 wide, popup 400, xoff 0 give an x offset of -200, which lines up both right
        // edges.
        if (isAnchoredRight(anchor)) {
            int width = getWidth();
            super.update(anchor, anchor.getWidth() + (xoff - width), yoff, width, getHeight());
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (isAnchoredRight(anchor)) {
            int width = getWidth();
            super.update(anchor, anchor.getWidth() + (xoff - width), yoff, width, getHeight());
        }
    }

    @Override
    public final void update(View anchor, int width, int height) {
        super.update(anchor, width, height);
        // This form takes no offsets, so the correction uses anchor width minus popup width for x
        // and 0 for y.
        if (isAnchoredRight(anchor)) {
            int widthChange = -getWidth();
            super.update(anchor, anchor.getWidth() + widthChange, 0, getWidth(), getHeight());
        }
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
        // The correction calls super.update rather than this.update, so it does not trigger itself
        // again.
        if (isAnchoredRight(anchor)) {
            int width1 = getWidth();
            super.update(anchor, anchor.getWidth() + (xoff - width1), yoff, width1, getHeight());
        }
    }
}
