/*
 * Subscribes a wrapping observer to the source and moves its terminal signal onto a scheduler:
 * completion reaches downstream as onSuccess and an error as onError, both from a task run by
 * scheduler.scheduleNow. The observer is itself the disposable handed downstream, holding first
 * the upstream disposable and later the scheduled task's.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSource extends CompletionSource {
    public final AdLoadCallback source;
    public final Scheduler3 scheduler;

    public SubscribeOnSource(SubscribeBridge subscribeBridge, Scheduler3 scheduler) {
        this.source = subscribeBridge;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(DemandSink observer) {
        SubscribeOnObserver onObserver = new SubscribeOnObserver(observer, this.scheduler);
        this.source.onAdResult(onObserver);
    }

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements DemandSink, Disposable, Runnable {
        public Throwable error;
        public final DemandSink downstream;
        public final Scheduler3 scheduler;

        public SubscribeOnObserver(DemandSink downstream, Scheduler3 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onSubscribe(ReadyResource disposable) {
            // setOnce accepts only the first upstream disposable, so downstream.onSubscribe is
            // called at most once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void release() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isReady() {
            // Returns true once the held disposable is disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onError(Throwable th) {
            // The error is stored before scheduling so run can tell it apart from completion;
            // replace swaps in the task's disposable so release cancels the pending delivery.
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleNow(this));
        }

        @Override
        public final void run() {
            Throwable th = this.error;
            DemandSink observer = this.downstream;
            if (th != null) {
                // Cleared before delivery so the observer stops holding the Throwable.
                this.error = null;
                observer.onError(th);
            } else {
                observer.onSuccess();
            }
        }

        @Override
        public final void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleNow(this));
        }
    }
}
