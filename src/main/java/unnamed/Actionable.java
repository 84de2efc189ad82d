package unnamed;

/**
 * An object with a name that can be enabled and given a listener.
 */
public interface Actionable {
    /**
     * Listener has no members. It only types what setListener accepts.
     */
    interface Listener {
    }

    boolean isEnabled();

    String getName();

    void setListener(Actionable.Listener listener);
}
