package unnamed;

/**
 * Receives the paired peer's answer to a sent message (PairingChannel.MessageSender): the sign-in
 * task starts its request with the JSON the peer sent back.
 */
public interface ResponseHandler {
    void start(JsonObjectWrapper request);
}
