/*
 * Combine-latest operator. It tracks the newest value from each of several sources, and once every
 * source has produced at least one value, each new value queues a snapshot of all latest values. A
 * coordinator drains the queue on one thread at a time, applies the combiner and sends results
 * downstream. The coordinator's AtomicInteger value is the work-in-progress counter. Its latest
 * array is guarded by synchronizing on the coordinator and is set to null once the stream ends.
 * Each inner observer writes only its own slot, found by its index.
 */
package unnamed;

import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestObservable<T, R> extends ConnectionStream<R> {
    public final ObservableSource<? extends T>[] sources;
    public final java.lang.Iterable<? extends ObservableSource<? extends T>> sourceIterable;
    public final ThrowingFunction<? super Object[], ? extends R> combiner;
    public final int bufferSize;
    public final boolean delayErrors;

    /**
     * This constructor always takes sources from the array, with no iterable and with errors not
     * delayed.
     */
    public CombineLatestObservable(ObservableSource[] observableSources, FunctionAdapters.ArrayFunction zipIterableFunction, int i) {
        sources = observableSources;
        sourceIterable = null;
        combiner = zipIterableFunction;
        bufferSize = i;
        delayErrors = false;
    }

    @Override
    public final void subscribeActual(AdLoadListener<? super R> adLoadListener) {
        ObservableSource<? extends T>[] srcs = sources;
        int size;
        // Copies the iterable into an array grown by a quarter each time it fills: 8, then 10, 12,
        // 15, 18.
        if (srcs == null) {
            srcs = new ObservableSource[8];
            size = 0;
            for (ObservableSource<? extends T> p :
                    sourceIterable) {
                if (size == srcs.length) {
                    ObservableSource[] b = new ObservableSource[(size >> 2) + size];
                    System.arraycopy(srcs, 0, b, 0, size);
                    srcs = b;
                }
                srcs[size] = p;
                size++;
            }
        } else {
            size = srcs.length;
        }
        // With no sources the downstream gets an empty resource and the completion signal at once.
        if (size == 0) {
            adLoadListener.onDataReady(EmptyQueue.INSTANCE);
            adLoadListener.onCancelled();
        } else {
            CombineCoordinator<T, R> cc =
                    new CombineCoordinator<>(size, bufferSize, adLoadListener, combiner, delayErrors);
            CombineInnerObserver<T, R>[] subscribers = cc.subscribers;
            int length = subscribers.length;
            // The downstream receives the coordinator before any source is subscribed, so it can
            // release the stream while subscription is still in progress.
            cc.downstream.onDataReady(cc);
            // Stops subscribing further sources once an earlier one has ended or cancelled the
            // stream during its own subscribe call.
            for (int i = 0; i < length && !cc.done && !cc.cancelled; i++) {
                srcs[i].subscribe(subscribers[i]);
            }
        }
    }

    /**
     * Holds the per-source state and serializes delivery to the downstream; release cancels it.
     */
    public static final class CombineCoordinator<T, R> extends AtomicInteger implements ReadyResource {


        public final AdLoadListener<? super R> downstream;

        public final ThrowingFunction<? super Object[], ? extends R> combiner;

        public final CombineInnerObserver<T, R>[] subscribers;

        public final SpscLinkedArrayQueue<Object[]> queue;

        public final boolean delayErrors;
        public final ErrorCollector errors =
                new ErrorCollector();
        /**
         * One slot per source. It becomes null after clear, which tells late inner calls to do
         * nothing.
         */
        public Object[] latest;
        /**
         * Number of slots that have received at least one value; snapshots are queued only when it
         * equals the slot count.
         */
        public int nonNullCount;
        /**
         * Number of sources that completed after giving a value; when it reaches the slot count,
         * the stream is done.
         */
        public int completedCount;
        public volatile boolean cancelled;
        public volatile boolean done;

        public CombineCoordinator(int n, int bufferSize, AdLoadListener<? super R> actual, ThrowingFunction<? super Object[], ? extends R> combiner, boolean delayError) {
            this.downstream = actual;
            this.combiner = combiner;
            this.delayErrors = delayError;
            this.latest = new Object[n];

            CombineInnerObserver<T, R>[] a = new CombineInnerObserver[n];
            for (int i = 0; i < n; i++) {
                a[i] = new CombineInnerObserver<>(this, i);
            }
            this.subscribers = a;
            this.queue = new SpscLinkedArrayQueue<>(bufferSize);
        }

        public void cancelAll() {

            for (CombineInnerObserver<T, R> inner : this.subscribers) {
                inner.getClass();
                DisposableHelper.dispose(inner);
            }
        }

        public void clear(SpscLinkedArrayQueue<?> queue) {

            synchronized (this) {
                // Nulling latest under the lock makes any onLoaded that arrives afterwards return
                // without queuing.
                this.latest = null;
            }
            queue.clear();
        }

        @Override
        public void release() {
            if (!cancelled) {
                cancelled = true;

                cancelAll();
                // Clears only when no drain is running; otherwise the running loop sees cancelled
                // and clears. The counter stays above zero afterwards, so later drain calls return
                // at once.
                if (getAndIncrement() == 0) {
                    clear(queue);
                }
            }
        }

        @Override
        public boolean isReady() {
            // Reports whether the stream has been released.
            return cancelled;
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; the others just raise
            // it so the loop goes round again.
            if (getAndIncrement() != 0) {
                return;
            }

            SpscLinkedArrayQueue<Object[]> q = queue;
            AdLoadListener<? super R> actual = downstream;
            boolean delayError = delayErrors;
            // Counts the drain requests this loop has accounted for. On an empty queue, that count
            // is subtracted: with the counter at 3, subtracting 1 leaves 2, so the loop runs
            // again, then subtracting 2 leaves 0 and it exits.
            int missing = 1;

            for (; ; ) {

                if (cancelled) {
                    clear(q);
                    return;
                }

                if (!delayError && errors.get() != null) {
                    cancelAll();
                    clear(q);
                    actual.onError(errors.terminate());
                    return;
                }

                // done is read before poll, so a true flag together with an empty queue means no
                // snapshot is still left to deliver.
                boolean d = done;
                Object[] os = q.poll();
                boolean empty = os == null;

                if (d && empty) {

                    clear(q);
                    Throwable error = errors.terminate();
                    if (error == null) {
                        actual.onCancelled();
                    } else {
                        actual.onError(error);
                    }
                    return;
                }

                if (empty) {
                    // Returns only when no drain request arrived during this pass; otherwise it
                    // keeps polling.
                    missing = addAndGet(-missing);
                    if (missing == 0) {
                        return;
                    }
                } else {

                    R v;

                    try {
                        v = combiner.apply(os);
                        ObjectChecks.requireNonNull(v, "The combiner returned a null value");
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown. Other failures, including a null combiner
                        // result, cancel every source and end the downstream with the error.
                        Exceptions.throwIfFatal(ex);
                        errors.tryAdd(ex);
                        cancelAll();
                        clear(q);
                        actual.onError(errors.terminate());
                        return;
                    }
                    actual.onLoaded(v);
                }
            }
        }

    }

    /**
     * Subscribes to one source and records its values in the slot given by index. The
     * AtomicReference holds that source's resource for disposal.
     */
    public static final class CombineInnerObserver<T, R> extends AtomicReference<ReadyResource> implements AdLoadListener<T> {

        public final CombineCoordinator<T, R> parent;

        public final int index;

        public CombineInnerObserver(CombineCoordinator<T, R> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onDataReady(ReadyResource s) {
            DisposableHelper.setOnce(this, s);
        }

        @Override
        public void onLoaded(T t) {
            CombineCoordinator<T, R> parent = this.parent;
            int index = this.index;
            boolean ready;
            synchronized (parent) {
                Object[] a = parent.latest;
                // A null array means the stream has already ended, so the value is dropped.
                if (a == null) {
                    return;
                }
                Object previous = a[index];
                int c = parent.nonNullCount;
                // Only a slot's first value raises the filled count; later values just replace it.
                if (previous == null) {
                    c++;
                    parent.nonNullCount = c;
                }
                a[index] = t;
                if (c == a.length) {
                    // The clone keeps queued snapshots from changing when slots are overwritten
                    // later. With three sources, the first value from C queues [a, b, c]; a new
                    // value from A then queues [a2, b, c].
                    parent.queue.offer(a.clone());
                    ready = true;
                } else {
                    ready = false;
                }
            }
            if (ready) {
                parent.drain();
            }
        }

        @Override
        public void onError(Throwable t) {
            CombineCoordinator<T, R> parent = this.parent;
            int index = this.index;
            // tryAdd fails once the collector has been terminated; the error then goes to the
            // global RxJava handler instead.
            if (parent.errors.tryAdd(t)) {
                boolean complete = true;
                // Without delayed errors, complete stays true, so every source is cancelled and
                // drain delivers the error at once.
                if (parent.delayErrors) {
                    synchronized (parent) {
                        Object[] a = parent.latest;
                        if (a == null) {
                            return;
                        }
                        // A source that fails before giving a value can never fill its slot, so
                        // the stream ends; otherwise it counts as one more completed source.
                        complete = a[index] == null;
                        if (complete || ++parent.completedCount == a.length) {
                            parent.done = true;
                        }
                    }
                }
                if (complete) {
                    parent.cancelAll();
                }
                parent.drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onCancelled() {
            CombineCoordinator<T, R> parent = this.parent;
            int index = this.index;
            boolean complete;
            synchronized (parent) {
                Object[] a = parent.latest;
                if (a == null) {
                    return;
                }
                // A source that completes without any value makes combination impossible, so all
                // sources are cancelled and the stream completes.
                complete = a[index] == null;
                if (complete || ++parent.completedCount == a.length) {
                    parent.done = true;
                }
            }
            if (complete) {
                parent.cancelAll();
            }
            parent.drain();
        }
    }
}
