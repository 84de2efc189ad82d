/*
 * Maps one stored value to a source with a throwing mapper and subscribes the observer to it when
 * a subscription starts. Failures in the mapper, or in a Callable source, reach the observer as
 * onSubscribe with the empty handle followed by onError. A source that is also a Callable is not
 * subscribed to: its value is read at once and delivered through a single-value subscription.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class CallableMapPublisher<T,R> extends FlowSource<R> {

	// Fields
    public final T value;
    public final ThrowingFunction<? super T,? extends Source<? extends R>> mapper;

    /**
     * Constructs a CallableMapPublisher instance with the given value and mapper.
     * @param callable the value handed to the mapper
     * @param mapper the mapper function turning T into a source of R values
     */
    public CallableMapPublisher(ThrowingFunction mapper, Object callable) {
        super();
        this.value = (T)callable;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(DownstreamObserver<? super R> observer) {
        EmptyHandle empty = EmptyHandle.INSTANCE;
        Source publisher;
        try {
            Object apply=mapper.apply(this.value);
            Checks.requireNonNull(apply, "The mapper returned a null Publisher");
            publisher=(Source)apply;
        } catch(Throwable error) {
            // onSubscribe must come before the terminal event, so the empty handle is sent first.
            observer.onSubscribe(empty);
            observer.onError(error);
            return;
        }
        if(!(publisher instanceof Callable)) {
            publisher.subscribe(observer);
        } else {
            Object obj;
            try {
                obj=((Callable)publisher).call();
            } catch(Throwable error) {
                // Fatal errors are rethrown here instead of being passed to onError.
                Exceptions.throwIfFatal(error);
                observer.onSubscribe(empty);
                observer.onError(error);
                return;
            }
            // A null result from the Callable counts as an empty source, so the observer only
            // completes.
            if(obj==null) {
                observer.onSubscribe(empty);
                observer.onComplete();
            } else {
                SingleValueSubscription sp=new SingleValueSubscription(obj, observer);
                observer.onSubscribe(sp);
            }
        }
    }
}
