package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When and how the rows of a selectable list may be dragged: dragging works only while
 * {@link #enabled}; a long click on a row starts the drag through {@link #dragHelper} while a pointer
 * is down on the list.
 */
public final class SelectionPolicy {
    /** Told when a dragged row moves over another one; returns whether the move is taken. */
    public interface MoveListener {
        boolean onMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);
    }

    public final Dispatcher2 dispatcher;
    public final int dragDirections;
    public final boolean longPressDrag;
    public final int swipeDirections;
    public final MoveListener moveListener;
    public final boolean swipeEnabled;
    public boolean enabled = true;
    public final DragHelper dragHelper;

    public SelectionPolicy(Dispatcher2 dispatcher, int dragDirections, boolean longPressDrag, int swipeDirections,
            MoveListener moveListener, boolean swipeEnabled) {
        this.dispatcher = dispatcher;
        this.dragDirections = dragDirections;
        this.longPressDrag = longPressDrag;
        this.swipeDirections = swipeDirections;
        this.moveListener = moveListener;
        this.swipeEnabled = swipeEnabled;
        this.dragHelper = new DragHelper(new DragCallback());
    }

    /** The drag and swipe rules above, as the touch helper asks for them. */
    public final class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (!enabled) {
                return 0;
            }
            int drag = dragDirections != 0 ? dragDirections : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(drag, swipeEnabled ? swipeDirections : 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            return moveListener != null && moveListener.onMove(from, to);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipeEnabled && enabled;
        }
    }

    /** The touch helper; it also keeps the id of the pointer down on the list (-1 when none). */
    public final class DragHelper extends ItemTouchHelper {
        public int activePointerId = -1;

        public DragHelper(ItemTouchHelper.Callback callback) {
            super(callback);
        }

        @Override
        public void attachToRecyclerView(RecyclerView recyclerView) {
            super.attachToRecyclerView(recyclerView);
            if (recyclerView != null) {
                recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                        int action = event.getActionMasked();
                        if (action == MotionEvent.ACTION_DOWN) {
                            activePointerId = event.getPointerId(0);
                        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            activePointerId = -1;
                        }
                        return false;
                    }
                });
            }
        }

        /** Starts dragging the row, when dragging is on. */
        public void beginDrag(RecyclerView.ViewHolder holder) {
            if (enabled && longPressDrag) {
                startDrag(holder);
            }
        }
    }
}
