package unnamed;

/**
 * One battery monitor handed out by ServiceConnectionManager: it keeps the latest status until a
 * query takes it (done), or keeps the query's callback until a status arrives. Not the cast
 * command PendingRequest.
 */
public final class PendingRequest3 implements BindingBase {
    public final ServiceConnectionManager owner;
    public ServiceResult result;
    public boolean done;
    public ResultCallbacks.Callback callback;

    public PendingRequest3(ServiceConnectionManager owner) {
        this.owner = owner;
    }

    /** Answers with the status at once when one is waiting, else when the next one arrives. */
    public final void queryNextStatus(ResultHandlers.Handler handler) {
        if (done) {
            handler.handle(result);
            done = false;
        } else {
            callback = handler;
        }
    }

    /** Drops this monitor; the last one stops the battery broadcasts. */
    public final void close() {
        owner.pendingCallbacks.remove(this);
        if (owner.pendingCallbacks.isEmpty()) {
            owner.serviceHelper.unbind();
        }
    }
}
