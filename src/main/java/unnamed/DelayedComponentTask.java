package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Work an app component (an AppComponent: the measurement's host) runs once, on the main thread,
 * after a delay (the measurement's inactivity disconnect and engagement timers): schedule(delay)
 * arms it again from now, cancel() disarms it.
 */
public abstract class DelayedComponentTask {
    public final Object component;
    public final Runnable runner;
    public Handler handler;
    public volatile boolean scheduled;

    public DelayedComponentTask(Object component) {
        this.component = component;
        this.runner = () -> {
            if (scheduled) {
                scheduled = false;
                execute();
            }
        };
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0) {
            scheduled = true;
            if (!getHandler().postDelayed(runner, delayMillis)) {
                scheduled = false;
            }
        }
    }

    public final void cancel() {
        scheduled = false;
        getHandler().removeCallbacks(runner);
    }

    public final synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
