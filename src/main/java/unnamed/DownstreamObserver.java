package unnamed;

/**
 * The subscriber of a stream with demand: given its hold on the stream (to request items or
 * cancel), then the items, then an error or completion.
 */
public interface DownstreamObserver<T> {
    void onSubscribe(SubscriberCallbacks s);

    void onNext(T t);

    void onError(Throwable error);

    void onComplete();
}
