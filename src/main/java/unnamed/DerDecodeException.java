package unnamed;

import java.io.IOException;

/** DER data that cannot be decoded; an IOException, with the original failure as cause. */
public class DerDecodeException extends IOException {
    public DerDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
