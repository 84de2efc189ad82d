package unnamed;

/**
 * An item that can be switched on and off, and that follows its display: attached, shown,
 * selected, and reset.
 */
public interface ToggleItem {
    boolean isActive();

    boolean isEnabled();

    String getLabel();

    void onAttached();

    void onDetached();

    void onShown();

    void onHidden();

    void onSelected();

    void onDeselected();

    void onReset();
}
