package unnamed;

/**
 * A resource that can be released once (a disposable). Its two operations go by two names each:
 * release / dispose and isReady / isDisposed (true once released). An implementation overrides one
 * name of each pair; the other one calls it.
 */
public interface ReadyResource {
    default boolean isReady() {
        return isDisposed();
    }

    default void release() {
        dispose();
    }

    default void dispose() {
        release();
    }

    default boolean isDisposed() {
        return isReady();
    }
}
