package unnamed;

/** The refresh of a sign-in access token. */
public final class TokenRefresh {
    private TokenRefresh() {
    }

    /** What a token refresh answered: the new token, when it expires, and its graph domain. */
    public static final class RefreshResult {
        public String accessToken;
        public int expiresAt;
        public int expiresIn;
        public long dataAccessExpirationTime;
        public String graphDomain;
    }
}
