package unnamed;

/**
 * A page that shows its content in one of several modes (DispatchTask3's default kind puts it
 * back to ContentMode.DEFAULT as the user's change).
 */
public interface PageController {
    void applyMode(ContentMode mode, ChangeReason reason);
}
