/*
 * Forwards touches that land outside a dialog's content area to the dialog, so the dialog handles
 * them as touches outside its window. Touches inside the content return false and are left to
 * normal handling.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left, top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowFrame) {
        this.dialog = dialog;
        left = windowFrame.left;
        top = windowFrame.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The content bounds are shifted by the window frame's left and top. Example: frame (0,
        // 24) and content at (10, 0), sized 300 by 400, give the rect (10, 24)-(310, 424).
        View modalView = v.findViewById(android.R.id.content);
        int modalLeft = left + modalView.getLeft();
        int modalRight = modalLeft + modalView.getWidth();
        int modalTop = top + modalView.getTop();
        int modalBottom = modalTop + modalView.getHeight();
        RectF rect = new RectF(modalLeft, modalTop, modalRight, modalBottom);
        if (rect.contains(event.getX(), event.getY())) { // Touch is inside the modal area, not outside
            return false;
        }
        MotionEvent copy = MotionEvent.obtain(event);
        // Only a lift becomes ACTION_OUTSIDE; on API P and above, other actions keep their own
        // action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            // Below API P the copy becomes a down event at negative coordinates, one pixel beyond
            // the window touch slop from the corner.
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        return dialog.onTouchEvent(copy);
    }
}
