/*
 * Layout that tracks the position of each event it passes on normally. Once dragData is assigned,
 * it starts a ReorderHelper drag on the favorite's view holder at the first move. It feeds every
 * later move to the helper, adjusted for any shift of the list in the window, and ends the drag on
 * up or cancel. Drag listeners are told once, when the helper actually starts a drag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.favorites.EditableFavoritesUiController;
import com.opera.android.favorites.FavoritesAdapter;

/**
 * Passes touches through until dragData is set. From then on it consumes every event and moves the
 * favorites ReorderHelper (the ItemTouchHelper on the DragHelper callback) itself.
 */
public abstract class DragTouchLayout extends BaseViewGroup {

    public static final int DEFAULT_FLAGS = 0;

    public interface DragMarker {
    }

    public interface DragHandlerProvider {
        boolean canHandle(SwipeableItem sd);

        EditableFavoritesUiController.DragState createDragSource(
                SwipeableItem sd, int touchDownX, int touchDownY);
    }

    /**
     * Interface definition for a callback to be invoked when drag lifecycle is changed.
     */
    public interface DragListener {

        /**
         * Called when drag gesture has been started.
         */
        void onDragStart();
    }

    /**
     * Searches the views under a layout for a DragHandlerProvider tag that accepts the given item.
     */
    public static final class DragHandlerTagListener
            implements ViewUtils.ViewVisitor {

        public final SwipeableItem dragLayout;
        public DragHandlerProvider handlerProvider;

        public DragHandlerTagListener(DragTouchLayout source,
                                      SwipeableItem dragLayout) {
            this.dragLayout = dragLayout;
            // The search runs in the constructor, so handlerProvider is set, or left null, by the
            // time construction returns.
            ViewUtils.visitViews(source, View.class, this);
        }

        @Override
        public final void apply(Object item) {
            DragHandlerProvider provider = (DragHandlerProvider) ((View) item).getTag(R.id.drag_handler_provider);
            if (provider != null) {
                // Each accepting provider overwrites the previous one, so the last match visited
                // wins.
                if (provider.canHandle(dragLayout)) {
                    handlerProvider = provider;
                }
            }
        }
    }

    public DragMarker dragData;
    /**
     * True only while the ReorderHelper drag started by this layout is active.
     */
    public boolean dragging;
    /**
     * Updated on every event while dragData is null, so it holds the position of the last event
     * before the drag began; move deltas are measured from it.
     */
    public float touchDownX;
    public float touchDownY;
    public final ListenerList<DragListener> dragListeners = new ListenerList<>();

    public DragTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // dragData is assigned from outside; until then every event goes to the normal dispatch.
        if (dragData == null) {
            touchDownX = event.getX();
            touchDownY = event.getY();
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int deltaX = Math.round(event.getX() - touchDownX);
            int deltaY = Math.round(event.getY() - touchDownY);
            if (!dragging) {
                // dragData must be a DragState here, or the cast throws.
                EditableFavoritesUiController.DragState layoutData = (EditableFavoritesUiController.DragState) dragData;
                // The drag point is the stored start point moved by the finger's offset: x 40 with
                // a delta of 15 gives 55.
                int dragX = layoutData.x + deltaX;
                int dragY = layoutData.y + deltaY;
                FavoritesAdapter controller = layoutData.adapter;
                ReorderHelper helper = controller.reorderHelper;
                boolean dragged;
                // Each missing piece (helper, list, adapter position, bound holder) leaves dragged
                // false, so the next move tries again.
                if (helper != null && controller.recyclerView != null) {
                    int position = controller.positionOf(layoutData.favorite);
                    if (position != -1) {
                        RecyclerView.ViewHolder holder = controller.recyclerView.findViewHolderForAdapterPosition(position);
                        if (holder != null) {
                            View helperView = helper.view;
                            int[] location = helper.tmpLocation;
                            helperView.getLocationOnScreen(location);
                            int screenX = location[0];
                            // Places the helper's start and current point at the item's top-left
                            // corner, offset by the helper view's position on screen.
                            int left = holder.itemView.getLeft() + screenX;
                            int screenY = location[1];
                            int top = holder.itemView.getTop() + screenY;
                            helper.initialX = helper.currentX = left;
                            helper.initialY = helper.currentY = top;
                            helper.dragging = true;
                            helper.startDrag(holder);
                            // A null selection after startDrag means the helper did not take the
                            // holder, so its dragging flag is reset.
                            if (helper.selected != null) {
                                float x = dragX;
                                float y = dragY;
                                int mode = helper.dragMode;
                                helper.view.getLocationOnScreen(location);
                                float touchX = location[0] + x;
                                float[] touchPosition = helper.touchPosition;
                                touchPosition[0] = touchX;
                                touchPosition[1] = location[1] + y;
                                helper.updatePosition(x, y, mode);
                                helper.moveIfNeeded(helper.selected);
                                helper.updateScroll();
                                helper.view.invalidate();
                                dragged = true;
                            } else {
                                helper.dragging = false;
                                dragged = false;
                            }
                        } else {
                            dragged = false;
                        }
                    } else {
                        dragged = false;
                    }
                } else {
                    dragged = false;
                }
                // Listeners are notified only on the move where the drag actually started.
                dragging = dragged;
                if (dragged) {
                    ListenerList<DragListener> listeners = this.dragListeners;
                    ListenerList.ListenerIterator iterator = ListenerLists.iterator(listeners, listeners);
                    while (iterator.hasNext()) {
                        ((DragListener) iterator.next()).onDragStart();
                    }
                }
            }
            // Also runs on the move that just started the drag, so that move is fed to the helper
            // twice.
            if (dragging) {
                EditableFavoritesUiController.DragState layoutData = (EditableFavoritesUiController.DragState) dragData;
                View host = layoutData.recyclerView;
                int[] hostLocation = layoutData.scratchLocation;
                host.getLocationInWindow(hostLocation);
                int hostX = hostLocation[0];
                int[] initialLocation = layoutData.windowLocation;
                // dx and dy are how far the list has moved in the window compared with
                // windowLocation.
                int dx = hostX - initialLocation[0];
                int dy = hostLocation[1] - initialLocation[1];
                // Subtracting the shift offsets the list's movement: a list moved up by 30 px (dy
                // = -30) adds 30 to y.
                int x = layoutData.x + deltaX - dx;
                int y = layoutData.y + deltaY - dy;
                ReorderHelper helper = layoutData.adapter.reorderHelper;
                float fx = x;
                float fy = y;
                int mode = helper.dragMode;
                View helperView = helper.view;
                int[] location = helper.tmpLocation;
                helperView.getLocationOnScreen(location);
                float touchX = location[0] + fx;
                float[] touchPosition = helper.touchPosition;
                touchPosition[0] = touchX;
                touchPosition[1] = location[1] + fy;
                helper.updatePosition(fx, fy, mode);
                helper.moveIfNeeded(helper.selected);
                helper.updateScroll();
                helper.view.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            // The helper is reset only if a drag actually started; dragData is cleared either way,
            // so the next gesture passes through.
            if (dragging) {
                dragging = false;
                ReorderHelper helper = ((EditableFavoritesUiController.DragState) dragData).adapter.reorderHelper;
                helper.finishDrag();
                helper.select(null, 0);
                helper.dragging = false;
            }
            dragData = null;
        }
        // While dragData is set, every event is consumed, including ones that change nothing, so
        // children never receive them.
        return true;
    }
}
