package unnamed;

/**
 * The observer of a source that only completes or fails: told of its upstream resource, then of
 * either an error or completion.
 */
public interface DemandSink {
    void onSubscribe(ReadyResource d);

    void onError(Throwable error);

    void onComplete();

    /** The source finished without a value: the same as completion. */
    default void onSuccess() {
        onComplete();
    }
}
