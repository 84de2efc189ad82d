package unnamed;

/**
 * A subscription that can be cancelled: dispose() releases it (the ReadyResource's release).
 */
public interface DisposableHandle extends ReadyResource {
    default void dispose() {
        release();
    }

    default boolean isDisposed() {
        return isReady();
    }
}
