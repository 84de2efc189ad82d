package unnamed;

/** Told how a social sign-in ended; each outcome is ignored unless overridden. */
public interface FacebookResultCallback<T> {
    default void onSuccess(T result) {
    }

    default void onCancel() {
    }

    default void onError(Exception error) {
    }
}
