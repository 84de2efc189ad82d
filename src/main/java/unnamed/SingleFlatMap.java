/*
 * Chains single-value sources. The outer source's value is passed to mapper, which returns a
 * second Subscribable whose result or error goes to the downstream observer. FlatMapObserver is
 * handed to downstream as its ReadyResource and, being an AtomicReference, holds the upstream
 * resource. InnerObserver replaces that resource with the inner one once it subscribes, so release
 * acts on whichever resource is current. Errors from either source and from mapper reach
 * downstream.onError.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMap<T, R> extends SingleSource<R> {

    public final ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper;
    public final Subscribable<? extends T>                                     source;

    public SingleFlatMap(Subscribable<? extends T> source, ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        FlatMapObserver flatmap = new FlatMapObserver(observer, mapper);
        // Each subscriber gets its own FlatMapObserver, so no state is shared between
        // subscriptions.
        source.subscribe(flatmap);
    }

    public static final class FlatMapObserver<T, R> extends AtomicReference<ReadyResource> implements Observer<T>,
        ReadyResource {

        public final Observer<? super R>                                                   downstream;
        public final ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper;

        public FlatMapObserver(Observer<? super R> downstream, ThrowingFunction<? super T, ? extends Subscribable<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper     = mapper;
        }

        @Override
        public final void onSubscribe(ReadyResource s) {
            // downstream.onSubscribe runs only when setOnce accepts the resource, and it receives
            // this observer rather than the raw upstream resource.
            if (DisposableHelper.setOnce(this, s)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void release() {
            DisposableHelper.release(this);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onSuccess(T t) {
            Subscribable source;
            Observer<? super R> downstream = this.downstream;
            try {
                Object mapped = mapper.apply(t);
                // A null mapped source becomes an error for downstream.
                Preconditions.checkNotNull(mapped, "The single returned by the mapper is null");
                source = (Subscribable) mapped;
            } catch (Throwable exc) {
                // Errors that RxJava treats as fatal are rethrown; any other error goes to onError
                // and processing stops here.
                Exceptions.throwIfFatal(exc);
                downstream.onError(exc);
                return;
            }

            // The inner source is subscribed only while isReady() is false; otherwise nothing more
            // is emitted.
            if (!isReady()) {
                source.subscribe(new InnerObserver(this, downstream));
                return;
            }
        }

        @Override
        public boolean isReady() {
            return DisposableHelper.isReady(get());
        }

        public static final class InnerObserver<R> implements Observer<R> {

            public final Observer<? super R>           downstream;
            public final AtomicReference<ReadyResource> parent;

            public InnerObserver(AtomicReference<ReadyResource> parent, Observer<? super R> dwnstr) {
                this.parent     = parent;
                downstream = dwnstr;
            }

            @Override
            public final void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public final void onSubscribe(ReadyResource r) {
                // Swaps the parent's stored resource for the inner one, so releasing the parent's
                // handle reaches the inner subscription.
                DisposableHelper.replace(parent, r);
            }

            @Override
            public final void onSuccess(R r) {
                downstream.onSuccess(r);
            }
        }
    }

}
