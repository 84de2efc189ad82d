package unnamed;

/** Implemented by CallbackAdapter7. The files call no member through this type. */
public interface Trigger {
    /** Fires the trigger (CallbackAdapter7: a download item updates itself). */
    void execute();
}
