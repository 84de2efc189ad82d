package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A task runner off the main thread: tasks posted to it run in order on one background thread,
 * named after the runner (e.g. "TaskRunnerImpl"), started on first use.
 */
public class DefaultTaskRunner implements TaskRunner5 {
    public final ParseOptions traits;
    public final String name;
    public final int type;
    private Handler handler;

    public DefaultTaskRunner(ParseOptions traits, String name, int type) {
        this.traits = traits;
        this.name = name;
        this.type = type;
    }

    /** Readies the runners before first use; the runner's own thread starts when a task comes. */
    public static void prepare() {
    }

    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    @Override
    public void postTask(Runnable task) {
        postDelayedTask(task, 0);
    }

    @Override
    public void postDelayedTask(Runnable task, long delayMs) {
        handler().postDelayed(task, Math.max(0, delayMs));
    }
}
