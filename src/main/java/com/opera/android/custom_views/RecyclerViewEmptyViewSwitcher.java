package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.utilities.MainThread;

/**
 * View switcher which display a child view depending on the empty state of recycler view
 * adapter or custom condition provided by {@link EmptyChecker} object.
 * <p>
 * An {@link EmptyViewObserver} registered on the adapter schedules the update of the
 * displayed child.
 */
public class RecyclerViewEmptyViewSwitcher extends ViewSwitcher {

    /**
     * Updates the displayed child according to {@link #emptyChecker}.
     * This is posted to run later instead of being done directly by the observer.
     */
    public final EmptyStateUpdater updater = new EmptyStateUpdater();

    /**
     * The empty checker provided by the client.
     */
    public EmptyChecker emptyChecker;

    public Runnable onHideCallback;

    public RecyclerViewEmptyViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the empty checker used to control this view.
     */
    public final void setEmptyChecker(EmptyChecker emptyChecker) {
        this.emptyChecker = emptyChecker;
        // This assumes child 0 (content) is showing, so showNext moves to child 1, the empty view.
        if (emptyChecker.isEmpty()) {
            // Don't animate the initial switch to empty
            Animation animIn = getInAnimation();
            Animation animOut = getOutAnimation();
            setInAnimation(null);
            setOutAnimation(null);
            showNext();
            setInAnimation(animIn);
            setOutAnimation(animOut);
        }
    }

    /**
     * Interface for checking the availability of content in the associated adapter.
     */
    public interface EmptyChecker {
        /**
         * @return Whether the view switcher should display its empty child.
         */
        boolean isEmpty();
    }

    /**
     * An adapter observer that schedules an update of the switcher's displayed child.
     */
    public static class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

        public final RecyclerViewEmptyViewSwitcher switcher;

        public EmptyViewObserver(RecyclerViewEmptyViewSwitcher switcher) {
            this.switcher = switcher;
        }

        @Override
        public final void onChanged() {
            updateEmptyState();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            // Only ranges beginning at position 0 are treated as able to change emptiness.
            if (positionStart > 0) return;
            updateEmptyState();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            // Same rule as above: ranges starting after position 0 are ignored.
            if (positionStart > 0) return;
            updateEmptyState();
        }

        public void updateEmptyState() {
            // The pending flag coalesces bursts of notifications into a single posted run.
            if (!switcher.updater.pending) {
                switcher.updater.pending = true;
                MainThread.post(switcher.updater);
            }
        }
    }

    /**
     * A simple {@link EmptyChecker} which uses recycler view adapter item count
     * to determine whether the empty state of recycler view.
     */
    public static final class AdapterEmptyChecker implements EmptyChecker {

        public final RecyclerView.Adapter adapter;

        public AdapterEmptyChecker(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final boolean isEmpty() {
            return adapter.getItemCount() == 0;
        }
    }

    /**
     * A runnable to update the displayed view out of the recycler view lifecycle.
     */
    public final class EmptyStateUpdater implements Runnable {

        public boolean pending;

        @Override
        public final void run() {
            if (!pending) return;

            // The flag is cleared before the early returns, so a later notification can always
            // post again.
            pending = false;
            if (emptyChecker == null) {
                return;
            }

            // The switch needs both children: index 0 for content and index 1 for the empty view.
            if (getChildCount() < 2) {
                return;
            }

            boolean empty = emptyChecker.isEmpty();
            // The target child is 1 when empty and 0 otherwise. A delta of -1 goes back to
            // content, +1 shows the empty view, and 0 does nothing.
            int delta = (empty ? 1 : 0) - getDisplayedChild();

            if (delta == -1) {
                // getDisplayedChild() == 1 && !newIsEmptyState
                if (onHideCallback != null) {
                    // The callback runs before switching away from the empty view.
                    onHideCallback.run();
                }
                showPrevious();
            } else if (delta == 1) {
                // getDisplayedChild() == 0 && newIsEmptyState
                showNext();
            }
        }
    }
}
