package unnamed;

import android.content.Context;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A Play services client's shared state, guarded by lock: whether a reset or a resume of its
 * connection is pending.
 */
public class LockedResource {
    public final Context context;
    public final Lock lock = new ReentrantLock();
    public boolean resetPending;
    public boolean resumePending;

    public LockedResource(Context context) {
        this.context = context;
    }

    /** Whether the connection is waiting to be resumed. */
    public boolean shouldResume() {
        return resumePending;
    }

    /** Marks the pending resume done. */
    public void resume() {
        resumePending = false;
    }

    /** Marks the pending reset done. */
    public void performReset() {
        resetPending = false;
    }
}
