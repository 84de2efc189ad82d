package unnamed;

/**
 * The view set-up's types. CallbackAdapter7 is a Callback; no file calls anything through the
 * type.
 */
public final class ViewSetup {
    private ViewSetup() {
    }

    /** A set-up callback (CallbackAdapter7). The files call no member through this type. */
    public interface Callback {
        /** Sets up the given view (CallbackAdapter7: its click listener). */
        void accept(Object view);
    }
}
