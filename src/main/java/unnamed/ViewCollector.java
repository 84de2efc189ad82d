package unnamed;

import java.util.List;

/**
 * Adds each view it visits to a list (ViewUtils.visitViewsOfType).
 */
public final class ViewCollector<V> implements ViewUtils.ViewVisitor<V> {
    public final List<V> views;

    public ViewCollector(List<V> views) {
        this.views = views;
    }

    @Override
    public final void apply(V view) {
        views.add(view);
    }
}
