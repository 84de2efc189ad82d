package unnamed;

/**
 * Receives one value, or an error, from a single-valued source it subscribed to. onSubscribe
 * comes first with the resource that cancels the subscription.
 */
public interface Observer<T> {
    void onSubscribe(ReadyResource resource);

    void onSuccess(T value);

    void onError(Throwable error);
}
