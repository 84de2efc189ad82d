package unnamed;

/**
 * The sending end of a message pipe: takes a message alone ({@link #onMessage}), or a message
 * whose reply goes to a responder ({@link #dispatch}). Each call is also known under a second name
 * (accept, acceptWithResponder); the two names hand on to each other, so an implementation
 * overrides one of them.
 */
public interface AsyncReceiver {
    default boolean onMessage(PrintableTab message) {
        return accept(message);
    }

    default boolean accept(PrintableTab message) {
        return onMessage(message);
    }

    default boolean dispatch(PrintableTab message, MessageReceiver responder) {
        return acceptWithResponder(message, responder);
    }

    default boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
        return dispatch(message, responder);
    }

    void close();
}
