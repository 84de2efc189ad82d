package unnamed;

/**
 * A source of a status value. Receivers are handed the current status; listeners are asked for a
 * yes/no status (CallbackDispatcher is one).
 */
public final class StatusSource {
    private StatusSource() {
    }

    /** Takes the status a StatusPanel holds (ChangeDispatcher kind 4 hands it on). */
    public interface Receiver<S> {
        void receive(S status);
    }

    /** Answers the current status. */
    public interface Listener {
        boolean getAsBoolean();
    }
}
