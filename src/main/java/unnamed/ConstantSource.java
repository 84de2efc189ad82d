/*
 * Wraps one fixed value, which callers can read synchronously through call or have pushed to
 * observers through subscribe.
 */
package unnamed;

public final class ConstantSource<T> extends StreamSource2<T> implements ValueCallable<T> {
    public final T value;

    public ConstantSource(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribe(DownstreamObserver<? super T> observer) {
        // Each subscriber gets its own SingleValueSubscription holding the value, and that
        // subscription does the delivery.
        SingleValueSubscription<T> deferred = new SingleValueSubscription<>(value, observer);
        observer.onSubscribe(deferred);
    }
}
