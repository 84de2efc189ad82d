package unnamed;

/**
 * The types of AsyncValues. MiscCallbacks is a Receiver; no file calls anything through the type.
 */
public final class AsyncValues {
    private AsyncValues() {
    }

    /** Implemented by MiscCallbacks. The files call no member through this type. */
    public interface Receiver {
    }
}
