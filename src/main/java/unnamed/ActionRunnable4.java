package unnamed;

/**
 * An action push (OperaFirebaseMessagingService, push type 8: the payload's "action" and the whole
 * payload) posted to the main thread with kind 4. No handler of kind 4 is known in the app: the
 * step keeps its values and does nothing.
 */
public final class ActionRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final String action;
    public final JsonObjectWrapper payload;

    public ActionRunnable4(int kind, Object target, String action, JsonObjectWrapper payload) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
    }
}
