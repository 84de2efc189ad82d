package unnamed;

/**
 * Hears a cached value: onChanged once it is loaded, onCleared when it is dropped (the observer
 * is then no longer registered and may observe again).
 */
public interface Observer2<T> {
    void onChanged(T value);

    void onCleared();
}
