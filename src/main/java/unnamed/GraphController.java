package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.widget.GraphView;

/**
 * Puts the data savings series on a GraphView as bars: the last barCount days (the series' end is
 * the latest day; missing earlier days count as nothing saved), each bar two points at the day's
 * value, then lets the bars rise in turn by animating the view's progress.
 */
public final class GraphController {
    /** The progress at which every bar stands full (see GraphView.toY). */
    public static final float FULL_PROGRESS = 6f;

    public final DataSavingsSeries series;
    public final int barCount;

    public GraphController(DataSavingsSeries series, int barCount) {
        this.series = series;
        this.barCount = barCount;
    }

    public final void attach(final GraphView graphView) {
        graphView.dataPoints.clear();
        long maxValue = 0;
        int first = series.size() - barCount;
        for (int bar = 0; bar < barCount; bar++) {
            int index = first + bar;
            long value = index >= 0 ? series.valueAt(index) : 0;
            graphView.dataPoints.put(2 * bar, value);
            graphView.dataPoints.put(2 * bar + 1, value);
            maxValue = Math.max(maxValue, value);
        }
        graphView.maxKey = Math.max(1, 2 * barCount - 1);
        graphView.maxValue = Math.max(1, maxValue);
        graphView.progress = 0f;
        graphView.needsPathUpdate = true;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, FULL_PROGRESS);
        animator.setDuration(graphView.getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.addUpdateListener(animation -> {
            graphView.progress = (Float) animation.getAnimatedValue();
            graphView.needsPathUpdate = true;
            graphView.invalidate();
        });
        animator.start();
    }
}
