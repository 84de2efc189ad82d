package unnamed;

/**
 * The subscriber of a single-value task: first handed its hold on the task (to release it early),
 * then told of the one value or of the error.
 */
public interface SingleTaskObserver<T> {
    void onSubscribe(Releasable d);

    void onSuccess(T value);

    void onError(Throwable error);
}
