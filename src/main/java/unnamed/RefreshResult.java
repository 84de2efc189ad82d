package unnamed;

/** How a session token refresh ended: new tokens, a failure to retry, or the refresh token rejected. */
public abstract class RefreshResult {

    /** The new access and refresh tokens. */
    public static final class Success extends RefreshResult {
        public final NamePair tokens;

        public Success(NamePair tokens) {
            this.tokens = tokens;
        }
    }

    public static final class Failure extends RefreshResult {
    }

    /** The server refused the refresh token: the session is over. */
    public static final class Rejected extends RefreshResult {
        public static final Rejected INSTANCE = new Rejected();

        private Rejected() {
        }
    }
}
