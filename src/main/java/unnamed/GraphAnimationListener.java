package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.opera.android.widget.GraphView;

/**
 * Redraws a view as its animator runs, chosen by kind: kind 1 only redraws (OmniButtonView reads
 * its animators while drawing); kind 2 sets GraphView's progress to the animated value, so its
 * paths are rebuilt.
 */
public final class GraphAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public GraphAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                view.invalidate();
                return;
            case 2: {
                GraphView graph = (GraphView) view;
                graph.progress = (Float) animation.getAnimatedValue();
                graph.needsPathUpdate = true;
                graph.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("GraphAnimationListener kind " + kind);
        }
    }
}
