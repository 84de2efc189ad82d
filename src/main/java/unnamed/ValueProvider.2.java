package unnamed;

/**
 * Single-method source of a T, usable as a lambda target.
 */
public interface ValueProvider<T> {
    T get();
}
