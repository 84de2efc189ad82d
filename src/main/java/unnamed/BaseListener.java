package unnamed;

/**
 * A listener with nothing to be told; a no-op one stands where a listener is required.
 */
public interface BaseListener {
}
