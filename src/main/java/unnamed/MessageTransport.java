package unnamed;

/**
 * Sends one encrypted message (data and its iv) to a paired peer device; exactly one of the two
 * callbacks answers. The returned handle cancels the send.
 */
public interface MessageTransport {
    /** Success answers onSent.onSent(result); failure answers onFailure.onResult(error). */
    Cancellable send(SendResultCallback onSent, SendFailureCallback onFailure, String data, String iv,
            String peerId);
}
