package unnamed;

/**
 * Told that the item at an index of a list was picked (CallbackAdapter5 selects the menu item at
 * that index through its MenuSelectionHandler).
 */
public interface ItemCallback {
    void selectItem(int index);
}
