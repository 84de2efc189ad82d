package unnamed;

import java.util.ArrayList;

/**
 * The widgets of a layout that depend on each other along one axis (0 horizontal, 1 vertical):
 * DependencyCollector gathers them by following the anchors' dependents (ConstraintAnchor).
 */
public final class WidgetGroup {
    public final int orientation;
    public final ArrayList<LayoutWidget> widgets = new ArrayList<>();

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }

    /** Adds the widget; false when it is already in the group. */
    public boolean add(LayoutWidget widget) {
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    public boolean contains(LayoutWidget widget) {
        return widgets.contains(widget);
    }

    /** Moves all widgets of this group into other (a merge of two groups that turned out linked). */
    public void moveTo(WidgetGroup other) {
        for (LayoutWidget widget : widgets) {
            other.add(widget);
        }
        widgets.clear();
    }
}
