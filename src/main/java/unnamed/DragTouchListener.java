package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches touches on a list: a tap that lands on no item (the list's empty space) clicks the
 * given listener. The touch is never consumed, so the list still scrolls and its items still
 * take their own clicks.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final RecyclerView list;
    public final View.OnClickListener emptySpaceClick;

    public DragTouchListener(RecyclerView list, View.OnClickListener emptySpaceClick) {
        this.list = list;
        this.emptySpaceClick = emptySpaceClick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && list.findChildViewUnder(event.getX(), event.getY()) == null) {
            emptySpaceClick.onClick(view);
        }
        return false;
    }
}
