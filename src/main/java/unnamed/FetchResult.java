package unnamed;

/**
 * The outcome of a suggested-sites fetch handed to its SitesCallback (CallbackDispatcher6 kind 4):
 * a failure carries the error code (0 when no endpoint was configured, so no request was made).
 */
public abstract class FetchResult {

    /** Why a fetch failed. */
    public static final class ErrorInfo {
        public final int code;

        public ErrorInfo(int code) {
            this.code = code;
        }
    }

    public static final class Failure extends FetchResult {
        public final ErrorInfo error;

        public Failure(ErrorInfo error) {
            this.error = error;
        }
    }
}
