/*
 * A ScrollView that reports its vertical scrollbar as disabled while it handles mouse events away
 * from its scrollbar edge. For a primary-button mouse down, and for pointer-icon lookups, a
 * counter is raised around the super call and lowered after it, so isVerticalScrollBarEnabled
 * returns false only during those calls. The edge is the last 12 dp on the right, or on the left
 * in right-to-left layouts.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.widget.ScrollView;

public class EdgeSafeScrollView extends ScrollView {
    public final int edgeWidth = ArrayUtils.dpToPixels(12f, getResources());
    /**
     * Non-zero only while one of the two overrides is inside its super call; each increment is
     * paired with a decrement.
     */
    public int scrollbarSuppressCount;

    public EdgeSafeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // True for mouse events that are not on the scrollbar edge of the view.
    public final boolean isWithinContent(MotionEvent event) {
        if (!event.isFromSource(InputDevice.SOURCE_MOUSE)) return false;

        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // For example, with a 400 px width and a 36 px edge, a left-to-right mouse event at x 370
        // is on the edge and returns false. Touch and pen input return false too.
        return !((isRtl && event.getX() < edgeWidth) || (!isRtl && event.getX() > getWidth() - edgeWidth));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only an ACTION_DOWN with the primary button pressed inside the content raises the
        // counter; moves and releases pass through unchanged.
        boolean isSecondary = ev.getAction() == MotionEvent.ACTION_DOWN && ev.isButtonPressed(MotionEvent.BUTTON_PRIMARY) && isWithinContent(ev);
        if (isSecondary) scrollbarSuppressCount ++;
        var result = super.dispatchTouchEvent(ev);
        if (isSecondary) scrollbarSuppressCount --;
        return result;
    }

    @Override
    public final boolean isVerticalScrollBarEnabled() {
        return scrollbarSuppressCount == 0 && super.isVerticalScrollBarEnabled();
    }

    @Override
    public final PointerIcon onResolvePointerIcon(MotionEvent e, int pointerIndex) {
        var isWithinContent = isWithinContent(e);
        if (isWithinContent) scrollbarSuppressCount ++;
        var result = super.onResolvePointerIcon(e, pointerIndex);
        if (isWithinContent) scrollbarSuppressCount --;
        return result;
    }
}
