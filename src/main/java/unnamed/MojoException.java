package unnamed;

/** A failure of the engine's message system. */
public class MojoException extends RuntimeException {

    public MojoException(String message) {
        super(message);
    }

    public MojoException(Throwable cause) {
        super(cause);
    }
}
