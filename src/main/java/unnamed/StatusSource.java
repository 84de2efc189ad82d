package unnamed;

/**
 * A source of a status value. Receivers are handed the current status; listeners are told that it
 * changed (CallbackDispatcher is one).
 */
public final class StatusSource {
    private StatusSource() {
    }

    /** Takes the status a StatusPanel holds (ChangeDispatcher kind 4 hands it on). */
    public interface Receiver<S> {
        void receive(S status);
    }

    /** Told of status changes; its users call nothing through this type. */
    public interface Listener {
    }
}
