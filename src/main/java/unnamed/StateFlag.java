package unnamed;

/**
 * A stored long (0 = cleared) with a listener told when it changes; ViewClickHandler2's VPN
 * information dialog resets the VPN banner's flag to 0 and then tells the listener.
 */
public final class StateFlag {
    public interface Listener {
        void onChanged(boolean changed);
    }

    public long value;
    /** Told of changes; does nothing until its owner sets one. */
    public Listener listener = changed -> { };

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
