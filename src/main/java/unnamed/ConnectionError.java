package unnamed;

/** The failure of a message pipe's connection, as its error handler is told it. */
public class ConnectionError extends MojoException {
    public ConnectionError(String message) {
        super(message);
    }
}
