package unnamed;

/**
 * The sending end of a message pipe: takes a message alone ({@link #onMessage}), or a message
 * whose reply goes to a responder ({@link #dispatch}).
 */
public interface AsyncReceiver {
    boolean onMessage(PrintableTab message);

    boolean dispatch(PrintableTab message, MessageReceiver responder);

    void close();
}
