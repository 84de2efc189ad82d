package unnamed;

/**
 * What a SingleTaskSource hands its value to. It is also the observer's subscription: releasing
 * it drops any later value.
 */
public interface SingleTaskEmitter<T> extends ReadyResource {
    void onSuccess(T value);

    /** Whether the emitter has delivered its value or its error, or been released. */
    boolean isReleased();

    /** The released state is the subscription's ready state (as DisposableHelper reads it). */
    @Override
    default boolean isReady() {
        return isReleased();
    }
}
