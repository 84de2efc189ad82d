package unnamed;

/**
 * Handles an action that waited for a value (DelegatingCallback4's other kinds hand it the value
 * with kind 2). What the action does is the handler's own.
 */
public abstract class PendingActionHandler {
    public abstract void handle(String value, int kind);

    public static void handle(PendingActionHandler handler, String value, int kind) {
        handler.handle(value, kind);
    }
}
