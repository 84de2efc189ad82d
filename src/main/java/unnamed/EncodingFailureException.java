package unnamed;

import java.io.IOException;

/** An encodable that cannot be written in the requested encoding. */
public class EncodingFailureException extends IOException {
    public EncodingFailureException(String message) {
        super(message);
    }
}
