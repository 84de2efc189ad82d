package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.widget.GraphView;

import java.util.List;

/**
 * Puts the blocked-ads day counts on a GraphView, as GraphController does for the data savings:
 * the last visibleLength days (the list ends with the latest day; missing earlier days count as
 * none), each day two points at its count, then lets them rise in turn by animating the view's
 * progress.
 */
public final class GraphBinder {
    public final DayStatsAdapter adapter;
    public final int visibleLength;

    public GraphBinder(DayStatsAdapter adapter, int visibleLength) {
        this.adapter = adapter;
        this.visibleLength = visibleLength;
    }

    public final void bind(final GraphView graphView) {
        List<StatsManager.AdDayStats> days = adapter.days;
        graphView.dataPoints.clear();
        long maxValue = 0;
        int first = days.size() - visibleLength;
        for (int bar = 0; bar < visibleLength; bar++) {
            int index = first + bar;
            long value = index >= 0 ? Math.max(0L, days.get(index).adCount) : 0L;
            graphView.dataPoints.put(2 * bar, value);
            graphView.dataPoints.put(2 * bar + 1, value);
            maxValue = Math.max(maxValue, value);
        }
        graphView.maxKey = Math.max(1, 2 * visibleLength - 1);
        graphView.maxValue = Math.max(1, maxValue);
        graphView.progress = 0f;
        graphView.needsPathUpdate = true;
        // GraphView draws from its first point: with no day to show there is nothing to draw.
        if (visibleLength == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, GraphController.FULL_PROGRESS);
        animator.setDuration(graphView.getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.addUpdateListener(animation -> {
            graphView.progress = (Float) animation.getAnimatedValue();
            graphView.needsPathUpdate = true;
            graphView.invalidate();
        });
        animator.start();
    }
}
