package unnamed;

/** The outcome of signing in to a session: the tokens got, or a failure. */
public abstract class LoginResult {

    private LoginResult() {
    }

    public static final class Success extends LoginResult {
        /** The access token and the refresh token. */
        public final NamePair tokens;

        public Success(NamePair tokens) {
            this.tokens = tokens;
        }
    }

    public static final class Failure extends LoginResult {
    }
}
