/*
 * Subscribes a downstream sink by wrapping it in a SubscribeOnObserver. The sink receives the
 * observer first, and the observer is then scheduled through the source. The handle that
 * scheduling returns is kept in the observer's task, so releasing the observer disposes both its
 * own upstream reference and the scheduled work. Completion and errors pass straight through to
 * the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeBridge extends CompletionSource {

    public final AdLoadCallback scheduler;

    public final Scheduler3 source;

    public SubscribeBridge(AdLoadCallback scheduler, Scheduler3 source) {
        this.scheduler = scheduler;
        this.source = source;
    }

    @Override
    public final void subscribeActual(DemandSink s) {
        SubscribeOnObserver parent = new SubscribeOnObserver(s, scheduler);

        // The downstream gets the observer before anything is scheduled, so it can call release
        // even before the scheduled work exists.
        s.onSubscribe(parent);

        ReadyResource f = source.scheduleNow(parent);

        SequentialDisposable task = parent.task;
        // The handle from scheduleNow is stored in task, which release disposes together with the
        // observer's own reference.
        DisposableHelper.replace(task, f);
    }

    public static final class SubscribeOnObserver extends AtomicReference<ReadyResource> implements DemandSink, ReadyResource, Runnable {

        public final DemandSink downstream;

        public final AdLoadCallback scheduler;

        public final SequentialDisposable task;

        public SubscribeOnObserver(DemandSink downstream, AdLoadCallback scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.task = new SequentialDisposable();
        }

        @Override
        public final void release() {
            DisposableHelper.dispose(this);
            SequentialDisposable task = this.task;
            DisposableHelper.dispose(task);
        }

        @Override
        public final boolean isReady() {
            // Reports the state of the reference set in onSubscribe, not of the scheduled task.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onSubscribe(ReadyResource d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void run() {
            // Running the observer passes it to the callback's onAdResult.
            scheduler.onAdResult(this);
        }
    }

}
