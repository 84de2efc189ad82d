package unnamed;

import com.opera.android.touch.SyncSession;

/**
 * A sync session's scheduled reconnect, by kind. Its one maker is RunnableTask2 kind 12 (kind 15:
 * the reconnector's pending run).
 */
public final class ReconnectRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ReconnectRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            // The pending run is over; the session's connection retries at once, as RunnableTask2
            // kind 12 asks it to when the session has no reconnector.
            SyncSession.Reconnector reconnector = (SyncSession.Reconnector) target;
            reconnector.pending = null;
            reconnector.this$0.connection.schedule(null);
        }
    }
}
