package unnamed;

/**
 * Completes each subscriber at once, with no items; call() likewise yields null.
 */
public final class EmptyPublisher extends BaseObservable<Object>
        implements TypedCallable<Object>
{
    public static final EmptyPublisher INSTANCE = new EmptyPublisher();

    @Override
    public final void subscribeActual(DownstreamObserver<? super Object> downstreamObserver)
    {
        downstreamObserver.onSubscribe(EmptyHandle.INSTANCE);
        downstreamObserver.onComplete();
    }

    @Override
    public final Object call()
    {
        return null;
    }
}
