package unnamed;

/** An engine message that could not be decoded. */
public class MojoDecodeException extends MojoException {

    public MojoDecodeException(String message) {
        super(message);
    }
}
