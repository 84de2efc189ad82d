package unnamed;

/**
 * A (target, kind) task. Kind 24 (RpcObserverHub's stopTimer, cancelled by every answer of the
 * session): no answer came in time, so the session's socket is cancelled and the connection is
 * dropped, with a retry when reconnecting is on.
 */
public final class StopRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public StopRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24: {
                RpcObserverHub hub = (RpcObserverHub) target;
                if (hub.currentSession != null && hub.currentSession.webSocket != null) {
                    hub.currentSession.webSocket.cancel();
                }
                hub.resetConnection(true);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
