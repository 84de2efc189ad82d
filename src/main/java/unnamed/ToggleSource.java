package unnamed;

/**
 * The types of ToggleSource. CallbackDispatcher is a Condition; no file calls anything through the type.
 */
public final class ToggleSource {
    private ToggleSource() {
    }

    /** Implemented by CallbackDispatcher. The files call no member through this type. */
    public interface Condition {
    }
}
