package unnamed;

import java.io.IOException;

/** A plain-text (http) request the platform refused (error 2007, NetworkException.fromIOException). */
public final class CleartextException extends NetworkException {
    public CleartextException(IOException cause) {
        super("Cleartext HTTP traffic not permitted", cause, 2007);
    }
}
