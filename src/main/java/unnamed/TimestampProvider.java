package unnamed;

/**
 * Supplies a stored time in milliseconds, or null when none is stored.
 */
public interface TimestampProvider {
    Long get();
}
