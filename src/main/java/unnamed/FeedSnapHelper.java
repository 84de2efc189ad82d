package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snapping of the feed list: a fling settles with the top edge of the item nearest the list top
 * at the top, and nothing snaps once the list is scrolled to its end (the last items can't be
 * pulled up to the top).
 */
public final class FeedSnapHelper extends LinearSnapHelper {
    public final RecyclerView host;

    public FeedSnapHelper(RecyclerView host) {
        this.host = host;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
        return new int[] {0, helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()};
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !this.host.canScrollVertically(1)) {
            return null;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        View firstView = manager.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
        int start = helper.getStartAfterPadding();
        // The first item snaps back when more than half of it is still shown, else the next one
        // snaps up.
        if (helper.getDecoratedEnd(firstView) - start >= helper.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        View next = manager.findViewByPosition(first + 1);
        return next != null ? next : firstView;
    }
}
