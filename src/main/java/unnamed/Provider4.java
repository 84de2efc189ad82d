package unnamed;

/**
 * Single-method source of a T, usable as a lambda target.
 */
public interface Provider4<T> extends javax.inject.Provider<T> {
    T get();
}
