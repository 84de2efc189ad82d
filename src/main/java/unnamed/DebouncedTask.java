package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Work done on the main thread once per burst of requests: schedule runs perform after the delay
 * unless a run is already pending; scheduleNow runs it at the next turn of the main loop.
 */
public abstract class DebouncedTask {
    public final long delayMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean pending;
    public final Runnable run = () -> {
        pending = false;
        perform();
    };

    public DebouncedTask(long delayMs) {
        this.delayMs = delayMs;
    }

    public abstract void perform();

    public final void schedule() {
        if (!pending) {
            pending = true;
            handler.postDelayed(run, delayMs);
        }
    }

    public final void scheduleNow() {
        handler.removeCallbacks(run);
        pending = true;
        handler.post(run);
    }
}
