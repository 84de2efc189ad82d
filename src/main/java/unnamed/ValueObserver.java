package unnamed;

/**
 * Told each time an observed value changes.
 */
public interface ValueObserver<T> {
    void onChanged(T value);
}
