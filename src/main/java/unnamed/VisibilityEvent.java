package unnamed;

/**
 * The start page became visible or hidden; dispatched to the feed's items.
 */
public final class VisibilityEvent extends BooleanState {
    public VisibilityEvent(boolean visible) {
        super(visible);
    }
}
