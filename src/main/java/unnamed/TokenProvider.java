package unnamed;

/**
 * Supplies a value on demand.
 */
public interface TokenProvider {
    Object get();
}
