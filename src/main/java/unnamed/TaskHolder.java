package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Holds at most one pending task: setting a new one cancels the one it replaces. A success
 * listener, when set, is told the results delivered under lock.
 */
public class TaskHolder<T> {
    public final Object lock = new Object();
    public OnSuccessListener listener;
    public ChainedTask pending;

    public final void set(ChainedTask task) {
        ChainedTask old;
        synchronized (lock) {
            old = pending;
            pending = task;
        }
        if (old != null && old != task) {
            old.cancel(false);
        }
    }

    /** Runs the holder's next step; the base holder has none. */
    public void process() {
    }
}
