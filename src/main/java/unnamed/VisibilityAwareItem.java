package unnamed;

/**
 * An item of the start page's header list that hears when the start page is shown and hidden.
 */
public interface VisibilityAwareItem {
    void onShown();

    void onHidden();
}
