package unnamed;

/**
 * A messenger connection's task, by kind. Kind 0 (TaskRunner3, scheduled 30 seconds after a
 * request is sent): a request still unanswered then fails. Its FailureCallback hands an I/O
 * failure (DispatchRunnable2 kind 7) to handleFailure, which fails the request the same way.
 */
public final class ConnectionTask implements Runnable {
    public final Object connection;
    public final int kind;
    public final ServiceRequest<?> request;

    public ConnectionTask(Object connection, int kind, ServiceRequest<?> request) {
        this.connection = connection;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                handleFailure();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /** The request fails, unless it was answered already. */
    public final void handleFailure() {
        request.future.trySetException(new ConfigException("Timed out"));
    }

    /** The failure callback of this task's request. */
    public final class FailureCallback {
        public final ConnectionTask this$0 = ConnectionTask.this;
    }
}
