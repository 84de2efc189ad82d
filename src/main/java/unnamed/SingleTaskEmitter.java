package unnamed;

/**
 * What a single-value task's source gets to report its value with (SingleCreateWrapper's emitter):
 * the value goes to the subscriber unless the emitter was released first.
 */
public interface SingleTaskEmitter<T> {
    void onSuccess(T value);

    /** Whether the subscriber has let go, or a value or error has already been reported. */
    boolean isReleased();
}
