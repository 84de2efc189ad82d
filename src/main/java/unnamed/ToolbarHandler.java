package unnamed;

/**
 * The action buttons of a tablet toolbar, shown, hidden and laid out as the bar changes.
 */
public interface ToolbarHandler {
    void setShown(boolean shown);

    void updateLayout();

    /** The bar is active, as when the keyboard or the bottom bar shows. */
    void setActive(boolean active);

    void setActionsVisible(boolean visible);
}
