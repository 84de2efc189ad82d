package unnamed;

/** Takes engine messages that expect a response, which goes to responder. */
public interface MessageReceiverWithResponder extends MessageReceiver {
    boolean onMessageWithResponder(PrintableTab message, MessageReceiver responder);
}
