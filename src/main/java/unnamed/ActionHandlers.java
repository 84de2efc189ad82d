package unnamed;

/**
 * The action handlers' types. DelegatingCallback4 is a Handler; no file calls anything through
 * the type.
 */
public final class ActionHandlers {
    private ActionHandlers() {
    }

    /** An action handler (DelegatingCallback4). The files call no member through this type. */
    public interface Handler {
    }
}
