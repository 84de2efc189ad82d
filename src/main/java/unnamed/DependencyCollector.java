package unnamed;

import java.util.ArrayList;

/**
 * Gathers the widgets linked along one axis into groups (WidgetGroup): a widget joins the group,
 * then every widget whose anchors on that axis point at it joins too (ConstraintAnchor.applyToDependents).
 */
public final class DependencyCollector {
    private DependencyCollector() {
    }

    /**
     * Puts widget into group (a new group added to groups when null) and follows its dependents.
     * A widget already in another group of this axis merges that group into the current one.
     */
    public static WidgetGroup collect(LayoutWidget widget, int orientation, ArrayList groups, WidgetGroup group) {
        WidgetGroup existing = null;
        for (Object item : groups) {
            WidgetGroup candidate = (WidgetGroup) item;
            if (candidate.orientation == orientation && candidate.contains(widget)) {
                existing = candidate;
                break;
            }
        }
        if (existing != null) {
            if (group == null || existing == group) {
                return existing;
            }
            // Both groups are linked through this widget: one group holds them all.
            existing.moveTo(group);
            groups.remove(existing);
            return group;
        }
        if (group == null) {
            group = new WidgetGroup(orientation);
            groups.add(group);
        }
        if (group.add(widget)) {
            if (orientation == 0) {
                follow(widget.leftAnchor, orientation, groups, group);
                follow(widget.rightAnchor, orientation, groups, group);
            } else {
                follow(widget.topAnchor, orientation, groups, group);
                follow(widget.bottomAnchor, orientation, groups, group);
            }
        }
        return group;
    }

    private static void follow(ConstraintAnchor anchor, int orientation, ArrayList groups, WidgetGroup group) {
        if (anchor != null) {
            anchor.applyToDependents(orientation, group, groups);
        }
    }
}
