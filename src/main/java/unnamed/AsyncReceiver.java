package unnamed;

/**
 * The sending end of a message pipe: takes a message alone (as a MessageReceiver), or a message
 * whose reply goes to a responder ({@link #dispatch}). The call with a responder is also known
 * under other names (acceptWithResponder, receiveWithResponder, send, accept); the names hand on to each other,
 * so an implementation overrides one of them.
 */
public interface AsyncReceiver extends MessageReceiver {
    default boolean dispatch(PrintableTab message, MessageReceiver responder) {
        return acceptWithResponder(message, responder);
    }

    default boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
        return receiveWithResponder(message, responder);
    }

    default boolean receiveWithResponder(PrintableTab message, MessageReceiver responder) {
        return send(message, responder);
    }

    default boolean send(PrintableTab message, MessageReceiver responder) {
        return accept(message, responder);
    }

    default boolean accept(PrintableTab message, MessageReceiver responder) {
        return dispatch(message, responder);
    }

    /** The call with a responder, as the barcode detection proxy makes it. */
    default boolean dispatchRequest(PrintableTab message, MessageReceiver responder) {
        return dispatch(message, responder);
    }

    /** The call with a responder, as the NFC proxies make it. */
    default boolean receiveAsync(PrintableTab message, MessageReceiver responder) {
        return dispatch(message, responder);
    }

    @Override
    void close();
}
