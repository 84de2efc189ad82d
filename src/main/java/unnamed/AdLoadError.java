package unnamed;

/**
 * An ad network's load failure: its error code (3 is no fill, 0 and 2 internal and network
 * errors) and message.
 */
public final class AdLoadError {
    /** No ad matched the request (no fill). */
    public static final AdLoadError NO_SUITABLE_AD = new AdLoadError(3, "No suitable ad");

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error as it is sent across the binder: its code and message. */
    public static final class Internal {
        public final int code;
        public final String message;

        public Internal(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public final Internal toInternal() {
        return new Internal(code, message);
    }
}
