package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags a favorite around its grid, driven by the DragHelper callback (which says what may move
 * where and hears the moves): the adapter starts a drag for the touch being tracked (begin), or
 * DragTouchLayout starts and moves one for a touch that began outside the grid (startDrag,
 * updatePosition, moveIfNeeded, updateScroll, finishDrag). The selected item is drawn at its
 * start place plus the finger's movement (dx, dy); when it passes over another item far enough,
 * the callback moves it there; near the grid's edges the grid scrolls.
 */
public final class ReorderHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public final DragHelper callback;
    /** The grid the helper is attached to, or null. */
    public RecyclerView view;
    /** The item being dragged, or null. */
    public RecyclerView.ViewHolder selected;
    /** The directions (ItemTouchHelper.LEFT/RIGHT/UP/DOWN bits) the selected item may move in. */
    public int dragMode;
    /** The pointer of the touch being tracked, -1 when none. */
    public int activePointerId = -1;
    /** Set while DragTouchLayout drives a drag. */
    public boolean dragging;
    /** Whether pick-up and drop happen without animation. */
    public boolean instant;
    /** Where the touch began, and where it is now. */
    public float initialX;
    public float initialY;
    public float currentX;
    public float currentY;
    /** The selected item's left and top when it was picked up. */
    public float startX;
    public float startY;
    /** How far the item has been moved from its start. */
    public float dx;
    public float dy;
    /** dx and dy when the last move was checked. */
    public float lastDx;
    public float lastDy;
    public final int[] tmpLocation = new int[2];
    /** The touch position on screen. */
    public final float[] touchPosition = new float[2];

    private long scrollStartTime = Long.MIN_VALUE;
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (selected != null && scrollIfNeeded()) {
                moveIfNeeded(selected);
                view.removeCallbacks(this);
                ViewCompat.postOnAnimation(view, this);
            }
        }
    };

    public ReorderHelper(DragHelper callback) {
        this.callback = callback;
    }

    /** Moves the helper to recyclerView (null: detaches it); a drag under way is cancelled. */
    public final void attachTo(RecyclerView recyclerView) {
        if (view == recyclerView) {
            return;
        }
        if (view != null) {
            cancel();
            view.removeItemDecoration(this);
            view.removeOnItemTouchListener(this);
        }
        view = recyclerView;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(this);
        }
    }

    /** Starts dragging holder with the touch being tracked. */
    public final void begin(RecyclerView.ViewHolder holder) {
        dx = 0;
        dy = 0;
        startDrag(holder);
    }

    /** Picks holder up for dragging when the callback lets it be dragged. */
    public final void startDrag(RecyclerView.ViewHolder holder) {
        if (view == null || holder.itemView.getParent() != view) {
            return;
        }
        int flags = callback.getMovementFlags(view, holder);
        if ((flags & 0xff0000) == 0) {
            return;
        }
        select(holder, ItemTouchHelper.ACTION_STATE_DRAG);
    }

    /** Makes holder the dragged item (null: none); the previous one is put back. */
    public final void select(RecyclerView.ViewHolder holder, int actionState) {
        if (holder == selected && (holder != null || actionState == ItemTouchHelper.ACTION_STATE_IDLE)) {
            return;
        }
        if (selected != null) {
            RecyclerView.ViewHolder previous = selected;
            selected = null;
            if (view != null) {
                callback.clearView(view, previous);
            }
        }
        if (holder != null && view != null) {
            int absolute = callback.convertToAbsoluteDirection(callback.getMovementFlags(view, holder),
                    ViewCompat.getLayoutDirection(view));
            dragMode = (absolute >> (actionState * 8)) & 0xff;
            selected = holder;
            startX = holder.itemView.getLeft();
            startY = holder.itemView.getTop();
            lastDx = dx;
            lastDy = dy;
        } else {
            dragMode = 0;
            scrollStartTime = Long.MIN_VALUE;
        }
        callback.onSelectedChanged(selected, selected == null ? ItemTouchHelper.ACTION_STATE_IDLE : actionState);
        if (view != null) {
            if (view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(selected != null);
            }
            view.invalidate();
        }
    }

    /** Takes the touch at (x, y): the item follows it in the directions of mode only. */
    public final void updatePosition(float x, float y, int mode) {
        currentX = x;
        currentY = y;
        dx = x - initialX;
        dy = y - initialY;
        if ((mode & ItemTouchHelper.LEFT) == 0) {
            dx = Math.max(0, dx);
        }
        if ((mode & ItemTouchHelper.RIGHT) == 0) {
            dx = Math.min(0, dx);
        }
        if ((mode & ItemTouchHelper.UP) == 0) {
            dy = Math.max(0, dy);
        }
        if ((mode & ItemTouchHelper.DOWN) == 0) {
            dy = Math.min(0, dy);
        }
    }

    /** Moves holder over the item it now covers, once it has moved far enough since the last check. */
    public final void moveIfNeeded(RecyclerView.ViewHolder holder) {
        if (view == null || holder == null || view.isLayoutRequested()) {
            return;
        }
        View item = holder.itemView;
        float threshold = callback.getMoveThreshold(holder);
        if (Math.abs(dx - lastDx) < item.getWidth() * threshold && Math.abs(dy - lastDy) < item.getHeight() * threshold) {
            return;
        }
        lastDx = dx;
        lastDy = dy;
        int left = Math.round(startX + dx);
        int top = Math.round(startY + dy);
        int right = left + item.getWidth();
        int bottom = top + item.getHeight();
        List<RecyclerView.ViewHolder> targets = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child == item || child.getBottom() < top || child.getTop() > bottom
                    || child.getRight() < left || child.getLeft() > right) {
                continue;
            }
            RecyclerView.ViewHolder other = view.getChildViewHolder(child);
            if (callback.canDropOver(view, holder, other)) {
                targets.add(other);
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder target = callback.chooseDropTarget(holder, targets, left, top);
        if (target == null) {
            return;
        }
        int from = holder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (callback.onMove(view, holder, target)) {
            callback.onMoved(view, holder, from, target, to, left, top);
        }
    }

    /** Scrolls the grid while the dragged item is held past its edge, until it is not. */
    public final void updateScroll() {
        if (view == null) {
            return;
        }
        view.removeCallbacks(scrollRunnable);
        scrollRunnable.run();
    }

    private boolean scrollIfNeeded() {
        if (selected == null || view == null) {
            scrollStartTime = Long.MIN_VALUE;
            return false;
        }
        long now = System.currentTimeMillis();
        long elapsed = scrollStartTime == Long.MIN_VALUE ? 0 : now - scrollStartTime;
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        View item = selected.itemView;
        int scrollX = 0;
        int scrollY = 0;
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            int left = Math.round(startX + dx) - view.getPaddingLeft();
            int right = Math.round(startX + dx) + item.getWidth() - (view.getWidth() - view.getPaddingRight());
            if (dx < 0 && left < 0) {
                scrollX = left;
            } else if (dx > 0 && right > 0) {
                scrollX = right;
            }
        }
        if (layoutManager != null && layoutManager.canScrollVertically()) {
            int top = Math.round(startY + dy) - view.getPaddingTop();
            int bottom = Math.round(startY + dy) + item.getHeight() - (view.getHeight() - view.getPaddingBottom());
            if (dy < 0 && top < 0) {
                scrollY = top;
            } else if (dy > 0 && bottom > 0) {
                scrollY = bottom;
            }
        }
        if (scrollX != 0) {
            scrollX = callback.interpolateOutOfBoundsScroll(view, item.getWidth(), scrollX, view.getWidth(), elapsed);
        }
        if (scrollY != 0) {
            scrollY = callback.interpolateOutOfBoundsScroll(view, item.getHeight(), scrollY, view.getHeight(), elapsed);
        }
        if (scrollX == 0 && scrollY == 0) {
            scrollStartTime = Long.MIN_VALUE;
            return false;
        }
        if (scrollStartTime == Long.MIN_VALUE) {
            scrollStartTime = now;
        }
        view.scrollBy(scrollX, scrollY);
        return true;
    }

    /** Ends the touch of a drag: scrolling stops and no pointer is tracked. */
    public final void finishDrag() {
        if (view != null) {
            view.removeCallbacks(scrollRunnable);
        }
        scrollStartTime = Long.MIN_VALUE;
        activePointerId = -1;
    }

    /** Drops a drag under way where the item stands. */
    public final void cancel() {
        finishDrag();
        select(null, ItemTouchHelper.ACTION_STATE_IDLE);
        dragging = false;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (selected != null) {
            View item = selected.itemView;
            callback.onChildDraw(canvas, parent, selected, startX + dx - item.getLeft(), startY + dy - item.getTop(),
                    ItemTouchHelper.ACTION_STATE_DRAG, true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = event.getPointerId(0);
            initialX = currentX = event.getX();
            initialY = currentY = event.getY();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selected != null) {
                onTouchEvent(recyclerView, event);
                return true;
            }
            activePointerId = -1;
        } else if (selected != null && action == MotionEvent.ACTION_MOVE) {
            onTouchEvent(recyclerView, event);
        }
        return selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (selected == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index >= 0) {
                    updatePosition(event.getX(index), event.getY(index), dragMode);
                    moveIfNeeded(selected);
                    updateScroll();
                    recyclerView.invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                select(null, ItemTouchHelper.ACTION_STATE_IDLE);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    int other = event.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    updatePosition(event.getX(other), event.getY(other), dragMode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept && selected != null && !dragging) {
            cancel();
        }
    }
}
