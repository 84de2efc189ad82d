package unnamed;

import android.view.View;

import java.util.List;

/**
 * Collects the available, shown sidebar panels found while walking a view subtree (SuggestionListAdapter.moveFocus,
 * kind 8) as FocusEntry items: a panel's row (its top, relative to the root) is its priority and
 * group, and its left edge is its position, so ItemComparator2 orders them in reading order.
 */
public final class FocusableCollector implements ViewUtils.ViewVisitor<View> {
    public final List entries;
    public final int kind;
    public final View root;

    public FocusableCollector(List entries, int kind, View root) {
        this.entries = entries;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final void apply(View view) {
        if (!(view instanceof SidebarPanel) || !((SidebarPanel) view).isAvailable() || !view.isShown()) {
            return;
        }
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        root.getLocationInWindow(rootLocation);
        view.getLocationInWindow(location);
        int top = location[1] - rootLocation[1];
        FocusEntry entry = new FocusEntry((SidebarPanel) view, top);
        entry.priority = top;
        entry.position = location[0] - rootLocation[0];
        entries.add(entry);
    }
}
