package unnamed;

/**
 * Sends a message over the pairing flow's connection (FlowPairFragment: at once while the screen
 * is resumed, otherwise once it resumes); the callback hears how the send went.
 */
public interface PairMessageSender {
    void sendMessage(String message, SendCallback callback);
}
