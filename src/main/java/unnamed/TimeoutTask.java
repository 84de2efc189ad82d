package unnamed;

import com.opera.android.utilities.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * A one-shot timeout: schedule() starts it on the dispatcher's main thread, cancel() calls it off;
 * onTimeout runs when the delay passes first.
 */
public abstract class TimeoutTask implements Runnable {
    public Scheduler.Handle handle;

    public abstract void onTimeout();

    @Override
    public final void run() {
        handle = null;
        onTimeout();
    }

    public final void schedule(Dispatcher2 dispatcher, long delay, TimeUnit unit) {
        cancel();
        handle = dispatcher.main.schedule(this, delay, unit);
    }

    public final void cancel() {
        if (handle != null) {
            handle.cancel(false);
            handle = null;
        }
    }
}
