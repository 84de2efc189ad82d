package unnamed;

/**
 * Interface for a provider which returns a value.
 */
public interface ValueProvider<T> {
    /**
     * Whether repeated calls return the same value is left to implementations.
     */
    T getValue();

    /** The value; the same as getValue(). */
    default T get() {
        return getValue();
    }
}
