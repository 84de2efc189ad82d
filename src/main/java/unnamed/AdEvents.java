package unnamed;

/** Ad event listener types. */
public final class AdEvents {
    private AdEvents() {
    }

    /** Told of an ad's events; AdapterEventForwarder is one. It names no callbacks of its own. */
    public interface Listener {
    }
}
