/*
 * Runnable that passes a stored native handle and item list to a native method when run, so the
 * call can be posted as a task.
 */
package unnamed;

import J.N;

import java.util.ArrayList;

import org.chromium.base.TraceEvent;

public final class NativeTaskRunnable implements Runnable {
    public final long handle;
    public final ArrayList items;

    public NativeTaskRunnable(long handle2, ArrayList list) {
        handle = handle2;
        items = list;
    }

    @Override
    public final void run() {
        boolean isTraceEventEnabled;
        isTraceEventEnabled = TraceEvent.c;
        N.Ml5G_GLY(this.handle, this.items);
    }
}
