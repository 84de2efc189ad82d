package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list to the item nearest its centre (a LinearSnapHelper attached to the list);
 * startSnappingAnimationIfNeeded scrolls smoothly to that item when the list rests off it
 * (DispatchRunnable4 kind 3).
 */
public class Snapper extends LinearSnapHelper {
    public final RecyclerView recyclerView;

    public Snapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        attachToRecyclerView(recyclerView);
    }

    public static void startSnappingAnimationIfNeeded(Snapper snapper) {
        RecyclerView.LayoutManager layoutManager = snapper.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = snapper.calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            snapper.recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
