package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-act for list rows: a row the callbacks allow may be swiped either way; while it moves,
 * the action for that side shows behind it (its colour and icon), and a finished swipe runs it.
 */
public class SwipeHelper extends ItemTouchHelper.Callback {

    /** What a swipe does: a background colour attribute, an icon and a label. */
    public static class SwipeAction {
        public final int backgroundAttr;
        public final int iconRes;
        public final int labelRes;

        public SwipeAction(int backgroundAttr, int iconRes, int labelRes) {
            this.backgroundAttr = backgroundAttr;
            this.iconRes = iconRes;
            this.labelRes = labelRes;
        }
    }

    public interface Callbacks {
        boolean canSwipe(RecyclerView.ViewHolder holder);

        /** Fills actions[0] (swipe to the start) and actions[1] (swipe to the end). */
        void getSwipeActions(RecyclerView.ViewHolder holder, SwipeAction[] actions);

        void onSwiped(RecyclerView.ViewHolder holder, SwipeAction action);

        /** Whether the row can be dragged up or down to another place. */
        default boolean canDrag(RecyclerView.ViewHolder holder) {
            return false;
        }

        /** A dragged row moved over another one. */
        default void onItemMoved(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        }
    }

    public final Context context;
    public final Callbacks callbacks;
    private final Paint background = new Paint();
    private final SwipeAction[] actions = new SwipeAction[2];

    public SwipeHelper(Context context, Callbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        int dragFlags = callbacks.canDrag(holder) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = callbacks.canSwipe(holder) ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        callbacks.onItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        boolean rtl = holder.itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean toLeft = direction == ItemTouchHelper.LEFT
                || (rtl ? direction == ItemTouchHelper.END : direction == ItemTouchHelper.START);
        SwipeAction action = actionFor(holder, toLeft);
        if (action != null) {
            callbacks.onSwiped(holder, action);
        }
    }

    private SwipeAction actionFor(RecyclerView.ViewHolder holder, boolean toStart) {
        actions[0] = actions[1] = null;
        callbacks.getSwipeActions(holder, actions);
        boolean rtl = holder.itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        return actions[toStart != rtl ? 0 : 1];
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = holder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            SwipeAction action = actionFor(holder, dX < 0);
            if (action != null) {
                float left = dX > 0 ? row.getLeft() : row.getRight() + dX;
                float right = dX > 0 ? row.getLeft() + dX : row.getRight();
                background.setColor(resolveColor(action.backgroundAttr));
                canvas.drawRect(left, row.getTop(), right, row.getBottom(), background);
                Drawable icon = action.iconRes != 0 ? ContextCompat.getDrawable(context, action.iconRes) : null;
                if (icon != null) {
                    int size = icon.getIntrinsicHeight();
                    int margin = (row.getHeight() - size) / 2;
                    int top = row.getTop() + margin;
                    int iconLeft = dX > 0 ? row.getLeft() + margin : row.getRight() - margin - icon.getIntrinsicWidth();
                    icon.setBounds(iconLeft, top, iconLeft + icon.getIntrinsicWidth(), top + size);
                    canvas.save();
                    canvas.clipRect(left, row.getTop(), right, row.getBottom());
                    icon.draw(canvas);
                    canvas.restore();
                }
            }
        }
        super.onChildDraw(canvas, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
    }

    private int resolveColor(int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0xFFD32F2F);
        } finally {
            a.recycle();
        }
    }
}
