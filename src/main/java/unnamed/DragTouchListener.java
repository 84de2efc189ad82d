package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches touches on a list: a tap that lands on no item (the list's empty space) clicks the
 * given listener. The touch is never consumed, so the list still scrolls and its items still
 * take their own clicks.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final RecyclerView list;
    public final View.OnClickListener emptySpaceClick;
    private float downX, downY;
    private boolean dragged = true;

    public DragTouchListener(RecyclerView list, View.OnClickListener emptySpaceClick) {
        this.list = list;
        this.emptySpaceClick = emptySpaceClick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                dragged = true;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragged
                && list.findChildViewUnder(event.getX(), event.getY()) == null) {
            emptySpaceClick.onClick(view);
        }
        // A gesture whose down this listener does not see (a row took it) is no tap either.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragged = true;
        }
        return false;
    }
}
