/*
 * Decoder exception type whose three constructors pass a message, a message with a cause, or a
 * DecoderFailure straight to the superclass.
 */
package unnamed;

public final class MessageException2 extends com.google.android.exoplayer2.decoder.DecoderException {
    public MessageException2(String message) {
        super(message);
    }

    public MessageException2(String message, Throwable cause) {
        super(message, cause);
    }

    public MessageException2(DecoderFailure failure) {
        super(failure);
    }
}
