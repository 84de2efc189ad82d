package unnamed;

/**
 * A step of a client's sign-in, run under the client's lock (LockedTask). A step that carries a
 * sign-in reply overrides deliverResult(); one that only reports overrides execute().
 */
public abstract class SignInCallbackBase extends LockedTask {
    public SignInCallbackBase(SignInClient client) {
        super(client);
    }

    @Override
    public void doWork() {
        deliverResult();
    }

    /** Delivers the step's reply to the client; a step without a reply does its own work (execute()). */
    public void deliverResult() {
        execute();
    }

    /** The work of a step that carries no sign-in reply. */
    public void execute() {
        throw new IllegalStateException(getClass().getName() + " carries no work");
    }
}
