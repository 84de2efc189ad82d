package unnamed;

/**
 * The start page became visible or hidden; dispatched to the feed's items.
 */
public final class VisibilityEvent {
    public final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
