package unnamed;

/**
 * The action notifier's types. CallbackAdapter7 is a Listener; no file calls anything through
 * the type.
 */
public final class ActionNotifier {
    private ActionNotifier() {
    }

    /** A listener of actions (CallbackAdapter7). The files call no member through this type. */
    public interface Listener {
    }
}
