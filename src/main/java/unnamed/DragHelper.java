package unnamed;

import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OverlayView;
import com.opera.android.favorites.FavoriteFolderFragment;

import java.util.List;

/**
 * The favorites grid's drag/swipe callback. androidx's ItemTouchHelper (the reorder helper built
 * on this callback) does the dragging and swiping; this callback says what may move and where:
 * a dragged favorite passes over other items (reordering), and one held over an item for
 * hoverDelay ms (posted on handler) is dropped onto it on release (SwipeableItem.onDrop: the two
 * are combined); otherwise its new place is kept (SwipeableItem.onDragFinished). The listener
 * (the adapter) hears drag start, moves and end; the callbacks (DragCallback) veto drops and hear
 * the hovered item change.
 */
public class DragHelper extends ItemTouchHelper.Callback {

    /** The DragCallbacks a helper asks (FavoriteFolderFragment.CallbackList holds them). */
    public interface CallbackSource {
    }

    /** How an item left the list. */
    public enum Action {
        /** Swiped away. */
        SWIPED,
        /** Dropped onto another item after hovering over it. */
        DROPPED
    }

    /** Asked by the helper during a drag; targetView is the view the callback works on. */
    public abstract static class DragCallback<V extends View> {
        public final V targetView;

        public DragCallback(V view) {
            this.targetView = view;
        }

        public void onMovedToScrapHeap(RecyclerView.ViewHolder holder) {
        }

        public boolean canDrop(RecyclerView.ViewHolder dstHolder, int srcPosition, int dstPosition) {
            return true;
        }

        public void onHoveredOverChanged(RecyclerView.ViewHolder overHolder, int srcPosition, int dstPosition) {
        }
    }

    public final Handler handler;
    /** Which grid this is (GridLayoutConfig.id). */
    public final int gridId;
    /** Whether an item held over another may be dropped onto it (the root folder's grid). */
    public final boolean combineEnabled;
    public final int hoverDelay;
    public final DragListener listener;
    public final ReorderHelper reorder;
    public boolean autoScroll = true;
    public CallbackSource callbacks;
    public boolean dragEnabled = true;
    public boolean swipeEnabled;
    public boolean dropEnabled;
    public OverlayView overlayView;
    /** The holder being dragged, or null. */
    public RecyclerView.ViewHolder current;
    /** The item the dragged one has been held over for hoverDelay ms, or null. */
    public RecyclerView.ViewHolder hovered;
    private RecyclerView.ViewHolder hoverCandidate;
    private final Runnable hoverTask = new Runnable() {
        @Override
        public void run() {
            setHovered(hoverCandidate);
        }
    };

    public DragHelper(Handler handler, int gridId, boolean combineEnabled, int hoverDelay,
            DragListener listener, boolean dropEnabled) {
        this.handler = handler;
        this.gridId = gridId;
        this.combineEnabled = combineEnabled;
        this.hoverDelay = hoverDelay;
        this.listener = listener;
        this.dropEnabled = dropEnabled;
        this.reorder = new ReorderHelper(this);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof SwipeableItem)) return 0;
        int drag = dragEnabled
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END
                : 0;
        int swipe = swipeEnabled && ((SwipeableItem) viewHolder).isSwipeable()
                ? ItemTouchHelper.START | ItemTouchHelper.END
                : 0;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags are started by the adapter (the reorder helper's begin).
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
            RecyclerView.ViewHolder target) {
        if (!dropEnabled || !(target instanceof SwipeableItem)) return false;
        if (!((SwipeableItem) target).canAccept(current)) return false;
        for (DragCallback<?> callback : dragCallbacks()) {
            if (!callback.canDrop(target, current.getAdapterPosition(), target.getAdapterPosition())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected,
            List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        // While held over an item to drop onto it, nothing is reordered.
        if (hovered != null) return null;
        return super.chooseDropTarget(selected, dropTargets, curX, curY);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        // The dragged item moves to the target's place in the store, which tells the grid.
        ((SwipeableItem) viewHolder).onDragFinished(target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onItemReleased(viewHolder, Action.SWIPED);
    }

    /** The item left the list (swiped away, or dropped onto another item). */
    public void onItemReleased(RecyclerView.ViewHolder viewHolder, Action action) {
        if (viewHolder == current) current = null;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || viewHolder == null) return;
        current = viewHolder;
        if (viewHolder instanceof SwipeableItem) ((SwipeableItem) viewHolder).disableRecycling();
        if (overlayView != null) {
            overlayView.mode = OverlayView.Mode.DRAG;
            overlayView.invalidate();
        }
        listener.onDragStart(viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) return;
        View item = viewHolder.itemView;
        int x = Math.round(item.getLeft() + dX);
        int y = Math.round(item.getTop() + dY);
        listener.onDragMove(viewHolder, x, y);
        if (combineEnabled) trackHover(recyclerView, viewHolder, x + item.getWidth() / 2f, y + item.getHeight() / 2f);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize,
            int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        if (!autoScroll) return 0;
        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds,
                totalSize, msSinceStartScroll);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        handler.removeCallbacks(hoverTask);
        hoverCandidate = null;
        RecyclerView.ViewHolder target = hovered;
        boolean wasCurrent = viewHolder == current;
        setHovered(null);
        if (viewHolder instanceof SwipeableItem) {
            SwipeableItem item = (SwipeableItem) viewHolder;
            item.enableRecycling();
            if (target instanceof SwipeableItem && dropEnabled) {
                ((SwipeableItem) target).onDrop(viewHolder);
                onItemReleased(viewHolder, Action.DROPPED);
            } else if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                item.onDragFinished(viewHolder);
            }
        }
        if (overlayView != null) {
            overlayView.mode = OverlayView.Mode.NONE;
            overlayView.invalidate();
        }
        if (wasCurrent) {
            current = null;
            listener.onDragEnd(viewHolder);
        }
    }

    /** Posts the hover after hoverDelay ms when the dragged item's centre comes over another item. */
    private void trackHover(RecyclerView recyclerView, RecyclerView.ViewHolder dragged, float cx, float cy) {
        View under = null;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (child == dragged.itemView) continue;
            if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                under = child;
                break;
            }
        }
        RecyclerView.ViewHolder candidate = under == null ? null : recyclerView.getChildViewHolder(under);
        if (candidate != null && !canDropOver(recyclerView, dragged, candidate)) candidate = null;
        if (candidate == hoverCandidate) return;
        hoverCandidate = candidate;
        handler.removeCallbacks(hoverTask);
        if (candidate == null) {
            setHovered(null);
        } else {
            handler.postDelayed(hoverTask, hoverDelay);
        }
    }

    private void setHovered(RecyclerView.ViewHolder holder) {
        if (holder == hovered) return;
        if (hovered instanceof SwipeableItem) ((SwipeableItem) hovered).onSelectionChanged(false);
        hovered = holder;
        if (holder instanceof SwipeableItem) ((SwipeableItem) holder).onSelectionChanged(true);
        int src = current == null ? RecyclerView.NO_POSITION : current.getAdapterPosition();
        int dst = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
        for (DragCallback<?> callback : dragCallbacks()) callback.onHoveredOverChanged(holder, src, dst);
    }

    @SuppressWarnings("unchecked")
    private List<DragCallback<?>> dragCallbacks() {
        if (callbacks instanceof FavoriteFolderFragment.CallbackList) {
            return ((FavoriteFolderFragment.CallbackList) callbacks).callbacks;
        }
        return java.util.Collections.emptyList();
    }
}
