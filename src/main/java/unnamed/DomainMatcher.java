package unnamed;

/**
 * Matches domains against a list held by the engine: the list's data is handed to the engine on
 * first use (nativePtr then points at the engine's matcher, and data is dropped).
 */
public final class DomainMatcher {
    /** The engine's matcher; 0 until it is made. */
    public long nativePtr;
    /** The list, until the engine's matcher is made. */
    public byte[] data;

    public DomainMatcher(byte[] data) {
        this.data = data;
    }
}
