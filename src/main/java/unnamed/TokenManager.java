package unnamed;

import com.melritra.AccessToken;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The sign-in SDK's access token manager: the current access token, and whether a refresh of it
 * is running (AccessTokenRefreshCallback applies a refresh's result).
 */
public final class TokenManager {
    /** Gives the one manager. */
    public static final Provider provider = new Provider();

    public final AtomicBoolean refreshInProgress = new AtomicBoolean();
    public AccessToken currentAccessToken;

    /** Makes the token the current one; save tells whether it is to be kept beyond this run. */
    public final void setCurrentToken(AccessToken token, boolean save) {
        currentAccessToken = token;
    }

    public static final class Provider {
        private TokenManager instance;

        public final synchronized TokenManager getInstance() {
            if (instance == null) {
                instance = new TokenManager();
            }
            return instance;
        }
    }

    /**
     * What a token refresh brought: the new token, its expiry (absolute, in seconds, or relative,
     * expiresIn seconds from now; 0 when not given), the data access expiry (seconds) and the
     * graph domain. A field not given is null or 0.
     */
    public static final class RefreshResult {
        public String accessToken;
        public int expiresAt;
        public int expiresIn;
        public Long dataAccessExpirationTime;
        public String graphDomain;
    }
}
