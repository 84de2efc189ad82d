package unnamed;

/**
 * An action kept until its host is ready (e.g. the VPN settings screen rebound for a new state);
 * complete() then runs it. StartActivityAction is one.
 */
public abstract class PendingAction {
    /** Something that handles a pending action when it is due. */
    public interface Handler {
        void handle();
    }

    /** Told about a pending action's progress. */
    public interface Callback {
        /** The action succeeded with this result (TaggedCallback2: a token fetch's result handed to TokenSync). */
        void onSuccess(Object result);
    }

    /** Does the action. */
    public abstract void execute();

    /** Runs the action now that its host is ready. */
    public final void complete() {
        execute();
    }
}
