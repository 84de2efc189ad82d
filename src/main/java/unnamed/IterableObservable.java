/*
 * Emits each element of an Iterable to one downstream listener. subscribeActual opens the
 * iterator, hands the downstream a subscription through onDataReady, and then either pushes every
 * element in a loop or, if the downstream called requestFusion during onDataReady, leaves it to
 * pull elements through poll. An empty iterable, or one whose iterator fails to open, gets the
 * shared EmptyQueue instead, followed by onCancelled or onError. The volatile cancelled flag, set
 * by dispose, is read by the push loop between steps.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class IterableObservable<T> extends ConnectionStream<T> {
    public final Iterable<? extends T> source;

    public IterableObservable(List source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(AdLoadListener<? super T> downstream) {
        EmptyQueue empty = EmptyQueue.INSTANCE;
        Iterator<? extends T> iterator;
        boolean hasNext;
        try {
            iterator = source.iterator();
            // Both the iterator call and the first hasNext are guarded, so a failing Iterable
            // still gives the downstream a subscription before onError.
            hasNext = iterator.hasNext();
        } catch (Throwable e) {
            // throwIfFatal rethrows JVM-fatal errors such as VirtualMachineError instead of
            // delivering them to onError.
            Exceptions.throwIfFatal(e);
            downstream.onDataReady(empty);
            downstream.onError(e);
            return;
        }

        if (hasNext) {
            IteratorSubscription<T> iteratorSubscription = new IteratorSubscription<>(downstream, iterator);
            downstream.onDataReady(iteratorSubscription);
            // When fusion was requested the push loop is skipped entirely, and the downstream
            // drives emission through poll.
            if (!iteratorSubscription.fusionRequested) {

                while (true) {
                    // Checked before each next, so a dispose made between elements stops emission
                    // before the iterator is advanced again.
                    if (iteratorSubscription.cancelled) {
                        return;
                    }

                    T value;
                    try {
                        value = iteratorSubscription.iterator.next();
                        // A failure from next or from this null check goes to onError and ends the
                        // loop without onCancelled.
                        Preconditions.checkNotNull(value, "The iterator returned a null value");
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        iteratorSubscription.downstream.onError(e);
                        return;
                    }

                    iteratorSubscription.downstream.onLoaded(value);
                    // Rechecked after onLoaded, since the downstream may dispose from inside that
                    // callback.
                    if (iteratorSubscription.cancelled) {
                        return;
                    }

                    try {
                        if (!iteratorSubscription.iterator.hasNext()) {
                            break;
                        }
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        iteratorSubscription.downstream.onError(e);
                        return;
                    }
                }

                // onCancelled is sent as the terminal call only when the iterator ran out and no
                // dispose happened.
                if (!iteratorSubscription.cancelled) {
                    iteratorSubscription.downstream.onCancelled();
                }
            }
        } else {
            downstream.onDataReady(empty);
            downstream.onCancelled();
        }
    }

    public static final class IteratorSubscription<T> extends UnofferableQueue<T> {
        public final AdLoadListener<? super T> downstream;
        public final Iterator<? extends T> iterator;
        public volatile boolean cancelled;

        public boolean fusionRequested;
        /**
         * Set by clear or once poll finds the iterator exhausted; isEmpty reports it.
         */
        public boolean finished;
        /**
         * Lets the first poll skip hasNext, since subscribeActual already saw hasNext return true
         * before building this subscription.
         */
        public boolean started;

        public IteratorSubscription(AdLoadListener<? super T> actual, Iterator<? extends T> iterator) {
            this.downstream = actual;
            this.iterator = iterator;
        }

        @Override
        public void clear() {
            finished = true;
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public int requestFusion() {
            fusionRequested = true;
            return 1;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public boolean isEmpty() {
            return finished;
        }

        @Override
        public T poll() {
            if (finished) {
                return null;
            } else if (started) {
                Iterator<? extends T> iterator = this.iterator;
                // Later polls ask hasNext first; for a two-element list, successive polls return
                // the first element, the second, and then null with finished set.
                if (!iterator.hasNext()) {
                    finished = true;
                    return null;
                }
            } else {
                started = true;
            }

            T value = iterator.next();
            Preconditions.checkNotNull(value, "The iterator returned a null value");
            return value;
        }
    }
}
