/*
 * Handles a result by asking the pushed content handler for an update and wrapping the caller's
 * callback in a TimeoutCallback with a delay of 30 in the configured time unit. The wrapper starts
 * a delayed background task when built. On the first result it cancels that task and forwards the
 * result once.
 */
package unnamed;

import com.opera.android.PushedContentHandler;
import com.opera.api.Callback;

import java.util.concurrent.TimeUnit;

public final class TimedPushListener implements ResultHandler2 {
    static {
        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TimedPushListener.class).getSimpleName();
    }

    public final PushedContentHandler handler;
    public final PushDispatcher dispatcher;
    public final PushTracker tracker;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final TaskExecutor scheduler;

    public TimedPushListener(TimeUnit timeUnit, TaskExecutor scheduler, PushedContentHandler handler, PushDispatcher dispatcher, PushTracker tracker) {
        this.timeout = 30L;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
    }

    @Override
    public final void onResult(String url, DelegatingCallback callback) {
        // A new wrapper, and with it a new delayed task, is created for every onResult call.
        TimeoutCallback timeoutCallback = new TimeoutCallback<>(this.scheduler, this.timeout, this.timeUnit, SingletonListSupplier.instance, callback);
        this.handler.requestUpdate(true, new PushContentCallback(timeoutCallback, this, url));
    }

    public static final class TimeoutCallback<T> implements Callback<T> {
        public final kotlin.jvm.functions.Function0<T> delegate;
        public Callback<T> callback;
        public ChainedTask<Void, Void> timeoutTask;

        public TimeoutCallback(TaskExecutor taskScheduler, long timeout, TimeUnit unit, SingletonListSupplier supplier, DelegatingCallback callback) {
            this.delegate = (kotlin.jvm.functions.Function0<T>) supplier;
            this.callback = callback;
            ChainedTask.ChainBuilder source = taskScheduler.postOnBackground(new DispatchRunnable5(this, 12));
            ChainedTask<Void, Void> chainTask = new ChainedTask<>(source);
            // The task posted with this wrapper is scheduled to run after timeout in unit, counted
            // from construction.
            chainTask.scheduleDelayed(null, timeout, unit);
            this.timeoutTask = chainTask;
        }

        @Override
        public final void onResult2(T obj) {
            // The timer is cancelled and cleared before delivery, so a second call skips it.
            ChainedTask<Void, Void> chain = this.timeoutTask;
            if (chain != null) {
                chain.cancel(false);
                this.timeoutTask = null;
            }
            Callback<T> callback = this.callback;
            // The callback is cleared after use, so only the first result reaches it and later
            // ones are dropped.
            if (callback != null) {
                callback.onResult2(obj);
                this.callback = null;
            }
        }
    }
}
