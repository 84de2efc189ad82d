package unnamed;

/** A failure a decoder reports; MessageException2 can be made from one, as its cause. */
public class DecoderFailure extends Exception {
    public DecoderFailure(String message) {
        super(message);
    }

    public DecoderFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
