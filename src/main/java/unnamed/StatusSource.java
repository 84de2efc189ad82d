package unnamed;

/** A source of a yes/no status that its listeners are asked for. */
public interface StatusSource {

    /** Answers the current status. */
    interface Listener {
        boolean getAsBoolean();
    }
}
