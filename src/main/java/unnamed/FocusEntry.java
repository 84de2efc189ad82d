package unnamed;

/**
 * A focusable sidebar panel found in a subtree, with the group it belongs to; moves between
 * panels skip entries of the anchor's group.
 */
public final class FocusEntry extends SortableItem {
    public final SidebarPanel panel;
    public final int group;

    public FocusEntry(SidebarPanel panel, int group) {
        this.panel = panel;
        this.group = group;
    }
}
