package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextLinkUtils.LinkMovementHandler's gestures: a tap beside the links goes to its click
 * listener, a long press to its long-click listener.
 */
public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TextLinkUtils.LinkMovementHandler handler;
    public final TextView widget;

    public TouchGestureListener(TextLinkUtils.LinkMovementHandler handler, TextView widget) {
        this.handler = handler;
        this.widget = widget;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (handler.pressed != null || handler.clickListener == null) {
            return false;
        }
        handler.clickListener.onClick(widget);
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (handler.longClickListener != null) {
            handler.longClickListener.onLongClick(widget);
        }
    }
}
