package unnamed;

import android.content.res.Resources;

import com.opera.android.widget.GraphView;

import java.util.ArrayList;

/**
 * Work on a laid-out graph, by kind. Kind 29 (TrackerBlockingFragment): fills the graph with the
 * trackers blocked a day, as the data savings graph does with the bytes saved (DispatchRunnable2
 * kind 12).
 */
public final class GraphViewTask implements Runnable {
    public final Object target;
    public final int kind;

    public GraphViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 29) {
            return;
        }
        GraphView graph = (GraphView) target;
        ArrayList list = StatsManager.getInstance(graph.getContext()).trackerBlockStore.getEntries();
        Resources resources = graph.getResources();
        // Bars are 24 dp wide.
        int maxBars = graph.getMeasuredWidth() / DisplayUtils.dpToPx(24.0F, resources);
        int trailingCount = 0;
        // Count the entries from the first non-empty one among the last maxBars.
        for (int index = Math.max(0, list.size() - maxBars); index < list.size(); index++) {
            if (!((StatsStorage.DayStats) list.get(index)).isEmpty()) {
                trailingCount = list.size() - index;
                break;
            }
        }
        int barCount = Math.min(Math.max(3, trailingCount), maxBars);
        new GraphController(new DataSavingsSeries(list), barCount).attach(graph);
    }
}
