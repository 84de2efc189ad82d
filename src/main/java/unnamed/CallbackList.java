package unnamed;

/** Callbacks waiting on one result. */
public final class CallbackList {

    /** Told when the wait is given up. */
    public interface Listener {
        void cancel();
    }
}
