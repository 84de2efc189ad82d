/*
 * Finishes a token refresh once a request batch completes. If the app still holds a current token
 * with the same j as the token being refreshed, it builds a replacement token and installs it with
 * setCurrentToken(..., true). The replacement merges the refreshed values with the old token's
 * values, and the shared usePending flag decides where the permission sets come from. The
 * manager's refreshInProgress flag is cleared on every exit path, including the early returns, so
 * the next refresh can start.
 */
package unnamed;

import com.melritra.AccessToken;
import com.melritra.AccessTokenSource;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AccessTokenRefreshCallback implements RequestBatch.Callback {

    public final TokenManager.RefreshResult request;
    public final AccessToken currentToken;
    /**
     * Read only when the batch completes, so whatever sets it must do so before then; when true,
     * the three sets passed in replace the old token's permission sets.
     */
    public final AtomicBoolean usePending;
    public final Set<String> grantedPermissions;
    public final Set<String> declinedPermissions;
    public final Set<String> expiredPermissions;
    public final TokenManager loginManager;

    public AccessTokenRefreshCallback(
            TokenManager.RefreshResult refreshRequest,
            AccessToken token,
            AtomicBoolean pendingFlag,
            HashSet<String> granted,
            HashSet<String> declined,
            HashSet<String> expired,
            TokenManager loginManager) {
        this.request = refreshRequest;
        this.currentToken = token;
        this.usePending = pendingFlag;
        this.grantedPermissions = granted;
        this.declinedPermissions = declined;
        this.expiredPermissions = expired;
        this.loginManager = loginManager;
    }

    @Override
    public final void onBatchCompleted() {
        AccessToken accessToken = this.currentToken;
        AtomicBoolean permissionsRefreshed = this.usePending;
        // Captured before the try so the finally block can always reset it.
        AtomicBoolean refreshInProgress = this.loginManager.refreshInProgress;
        TokenManager.RefreshResult result = this.request;
        String refreshedToken = result.accessToken;
        int expiresAt = result.expiresAt;
        Long dataAccessSeconds = result.dataAccessExpirationTime;
        String graphDomain = result.graphDomain;
        try {
            TokenManager.Provider provider = TokenManager.provider;
            // With no current token there is nothing to replace, and the result is dropped.
            if (provider.getInstance().currentAccessToken == null) {
                return;
            }
            AccessToken current = provider.getInstance().currentAccessToken;
            // If the live token's j no longer matches the refreshed token's j, the current token
            // was swapped during the refresh, and this result is discarded.
            if (!Objects.equals(current == null ? null : current.j, accessToken.j)) {
                return;
            }
            // Nothing changed: there are no permission results, no new token string and no
            // absolute expiry. An expiresIn on its own does not count, so it is ignored here.
            if (!permissionsRefreshed.get() && refreshedToken == null && expiresAt == 0) {
                return;
            }
            // The expiry falls back in order: the absolute expiresAt in seconds, then expiresIn
            // relative to now, then the old expiry. For example, expiresAt 0 with expiresIn 3600
            // gives now + 3,600,000 ms.
            Date expires = accessToken.b;
            if (result.expiresAt != 0) {
                // Multiplying by 1000L widens the int seconds to long first, so large values
                // cannot overflow int.
                expires = new Date(result.expiresAt * 1000L);
            } else if (result.expiresIn != 0) {
                expires = new Date(result.expiresIn * 1000L + new Date().getTime());
            }
            Object tokenCompanion = AccessToken.m;
            // Any field the refresh did not return keeps the old token's value, here and for the
            // data access expiry and domain below.
            String tokenString = refreshedToken == null ? accessToken.f : refreshedToken;
            String applicationId = accessToken.i;
            String userId = accessToken.j;
            Set<String> permissions =
                    permissionsRefreshed.get() ? this.grantedPermissions : accessToken.c;
            Set<String> declined =
                    permissionsRefreshed.get() ? this.declinedPermissions : accessToken.d;
            Set<String> expired =
                    permissionsRefreshed.get() ? this.expiredPermissions : accessToken.e_3;
            AccessTokenSource source = accessToken.g;
            Date lastRefresh = new Date();
            Date dataAccessExpiration;
            // Seconds are converted to milliseconds; a null keeps the old token's data access
            // expiry.
            if (dataAccessSeconds != null) {
                dataAccessExpiration = new Date(dataAccessSeconds * 1000L);
            } else {
                dataAccessExpiration = accessToken.k;
            }
            String domain = graphDomain == null ? accessToken.l : graphDomain;
            provider
                    .getInstance()
                    .setCurrentToken(
                            new AccessToken(
                                    tokenString,
                                    applicationId,
                                    userId,
                                    permissions,
                                    declined,
                                    expired,
                                    source,
                                    expires,
                                    lastRefresh,
                                    dataAccessExpiration,
                                    domain),
                            true);
        } finally {
            // Runs after every return and after any exception above.
            refreshInProgress.set(false);
        }
    }
}
