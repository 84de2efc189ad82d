/*
 * Moves delivery of upstream events onto a scheduler worker. subscribeActual subscribes the
 * observer directly for an InlineScheduler and otherwise wraps it in ObserveOnSubscriber. That
 * subscriber queues items from onLoaded and marks itself done on onCancelled or onError. Its
 * inherited counter (getAndIncrement/addAndGet) lets only one run drain at a time. release stops
 * the upstream and disposes the worker, and it clears the queue when no drain is in progress.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ObserveOnOperator<T> extends AbstractObservable<T, T> {
    public final int bufferSize;
    public final boolean delayError;
    public final Scheduler3 scheduler;

    public ObserveOnOperator(ObservableSource source, Scheduler3 scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        // This constructor always sets delayError to false, so an error is delivered ahead of any
        // queued items.
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(AdLoadListener<? super T> observer) {
        Scheduler3 scheduler = this.scheduler;
        ObservableSource<T> source = this.source;
        if (scheduler instanceof InlineScheduler) {
            // No wrapper and no worker: events reach the observer on the upstream's own thread.
            source.subscribe(observer);
        } else {
            source.subscribe(new ObserveOnSubscriber<>(observer, scheduler.createWorker(), this.delayError, this.bufferSize));
        }
    }

    public static final class ObserveOnSubscriber<T> extends BaseQueueObserver<T> implements AdLoadListener<T>, Runnable {
        public final int prefetch;
        public SimpleQueue<T> queue;
        public final AdLoadListener<? super T> downstream;
        public final Scheduler3.Worker worker;
        public final boolean delayErrors;
        /**
         * Set by release and by each terminal delivery; once it is true, no further events reach
         * downstream.
         */
        public volatile boolean cancelled;
        public volatile boolean done;
        public Throwable error;
        public boolean outputFused;
        /**
         * 0 until fusion. 1 marks a synchronous fused queue that is already complete. 2 marks an
         * asynchronous one whose items stay upstream, so onLoaded does not offer them.
         */
        public int sourceMode;
        public ReadyResource upstream;

        public ObserveOnSubscriber(AdLoadListener<? super T> downstream, Scheduler3.Worker worker, boolean delayErrors, int prefetch) {
            this.downstream = downstream;
            this.worker = worker;
            this.delayErrors = delayErrors;
            this.prefetch = prefetch;
        }

        @Override
        public final void clear() {
            this.queue.clear();
        }

        @Override
        public final void release() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.release();
                this.worker.dispose();
                // Clears only when no drain is running; a running drain sees cancelled and clears
                // the queue through checkTerminated itself.
                if (!this.outputFused && getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public final int requestFusion() {
            // Grants mode 2. run then only signals the downstream through onLoaded(null), and the
            // downstream pulls items with poll.
            this.outputFused = true;
            return 2;
        }

        /**
         * Returns true once the drain must stop. Without delayErrors an error stops it at once and
         * discards queued items, while completion waits for an empty queue. With delayErrors both
         * wait for the queue to empty. Example: done with an error and 3 queued items calls
         * onError immediately unless delayErrors is set.
         */
        public final boolean checkTerminated(boolean terminated, boolean empty, AdLoadListener<? super T> observer) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            } else if (!terminated) {
                return false;
            } else {
                Throwable e = this.error;
                if (this.delayErrors) {
                    if (!empty) {
                        return false;
                    }
                    this.cancelled = true;
                    if (e != null) {
                        observer.onError(e);
                    } else {
                        observer.onCancelled();
                    }
                    this.worker.dispose();
                    return true;
                } else if (e != null) {
                    this.cancelled = true;
                    this.queue.clear();
                    observer.onError(e);
                    this.worker.dispose();
                    return true;
                } else if (!empty) {
                    return false;
                } else {
                    this.cancelled = true;
                    observer.onCancelled();
                    this.worker.dispose();
                    return true;
                }
            }
        }

        @Override
        public final void run() {
            // In output-fused mode nothing is drained here. Each pass wakes the downstream and
            // ends after delivering a terminal signal.
            if (this.outputFused) {
                int missed = 1;
                do {
                    if (!this.cancelled) {
                        boolean isDone = this.done;
                        Throwable e = this.error;
                        // An error without delayErrors skips the wake-up and goes straight to
                        // onError in the else branch.
                        if (this.delayErrors || !isDone || e == null) {
                            this.downstream.onLoaded(null);
                            if (isDone) {
                                this.cancelled = true;
                                Throwable finalError = this.error;
                                if (finalError != null) {
                                    this.downstream.onError(finalError);
                                } else {
                                    this.downstream.onCancelled();
                                }
                                this.worker.dispose();
                                return;
                            }
                            // Subtracts the passes handled so far; a nonzero result means more
                            // signals arrived during this pass, so the loop runs again.
                            missed = -missed;
                            missed = addAndGet(missed);
                        } else {
                            this.cancelled = true;
                            this.downstream.onError(this.error);
                            this.worker.dispose();
                            return;
                        }
                    } else {
                        return;
                    }
                } while (missed != 0);
                return;
            }
            SimpleQueue<T> queue = this.queue;
            AdLoadListener<? super T> observer = this.downstream;
            int missed = 1;
            while (true) {
                if (checkTerminated(this.done, queue.isEmpty(), observer)) {
                    return;
                }
                while (true) {
                    // done is read before poll, so done being true and then an empty poll proves
                    // that every item has been delivered.
                    boolean isDone = this.done;
                    T item;
                    boolean empty;
                    try {
                        item = queue.poll();
                        empty = item == null;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        this.cancelled = true;
                        this.upstream.release();
                        queue.clear();
                        observer.onError(e);
                        this.worker.dispose();
                        return;
                    }
                    if (checkTerminated(isDone, empty, observer)) {
                        return;
                    }
                    if (empty) {
                        // Returns only if no new signal arrived while draining; otherwise control
                        // goes back to the outer termination check.
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        break;
                    }
                    observer.onLoaded(item);
                }
            }
        }

        @Override
        public final void onCancelled() {
            // Only the first terminal signal counts; later ones are ignored.
            if (!this.done) {
                this.done = true;
                // A counter of 0 means no drain is active or scheduled, so this call schedules
                // one; otherwise the active drain will see done.
                if (getAndIncrement() == 0) {
                    this.worker.scheduleNow(this);
                }
            }
        }

        @Override
        public final void onDataReady(ReadyResource resource) {
            // validate rejects a second upstream, so the rest runs only once.
            if (DisposableHelper.validate(this.upstream, resource)) {
                this.upstream = resource;
                if (resource instanceof QueueDisposable) {
                    QueueDisposable queueDisposable = (QueueDisposable) resource;
                    int requestFusion = queueDisposable.requestFusion();
                    // Sync fusion: the fused queue already holds everything, so done is set before
                    // the downstream is told and a drain is scheduled at once.
                    if (requestFusion == 1) {
                        this.sourceMode = requestFusion;
                        this.queue = queueDisposable;
                        this.done = true;
                        this.downstream.onDataReady(this);
                        if (getAndIncrement() == 0) {
                            this.worker.scheduleNow(this);
                            return;
                        }
                        return;
                    } else if (requestFusion == 2) {
                        this.sourceMode = requestFusion;
                        this.queue = queueDisposable;
                        this.downstream.onDataReady(this);
                        return;
                    }
                }
                // No fusion: items are buffered in a new queue with prefetch capacity.
                this.queue = new ArrayQueue<>(this.prefetch);
                this.downstream.onDataReady(this);
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (this.done) {
                // An error after termination cannot go downstream, so it is routed to
                // RxJavaPlugins.onError.
                RxJavaPlugins.onError(e);
                return;
            }
            this.error = e;
            this.done = true;
            if (getAndIncrement() == 0) {
                this.worker.scheduleNow(this);
            }
        }

        @Override
        public final void onLoaded(T item) {
            if (!this.done) {
                // In async-fused mode the item is already in the upstream queue; onLoaded only
                // wakes the drain.
                if (2 != this.sourceMode) {
                    this.queue.offer(item);
                }
                if (getAndIncrement() == 0) {
                    this.worker.scheduleNow(this);
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public final boolean isEmpty() {
            return this.queue.isEmpty();
        }

        @Override
        public final T poll() throws Exception {
            return this.queue.poll();
        }
    }
}
