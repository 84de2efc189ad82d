package unnamed;

/**
 * Matches a domain against the list of known domains in the engine: data is the Java-side list,
 * handed to the engine on first use (nativePtr, 0 until then) and dropped after.
 */
public final class DomainMatcher {
    public Object data;
    public long nativePtr;

    public DomainMatcher(Object data) {
        this.data = data;
    }
}
