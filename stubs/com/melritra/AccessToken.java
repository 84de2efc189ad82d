// Stand-in for the social/login SDK: a signed-in user's access token. Sign-in reports no account here, so there
// is never a current token.
package com.melritra;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    /** The current token, if any. */
    public static final class b {
        private AccessToken current;

        /** Whether a current token is there and has not expired. */
        public boolean c() {
            AccessToken token = current;
            return token != null && token.b.after(new Date());
        }
    }

    /** The holder of the current token. */
    public static final b m = new b();

    /** Expires. */
    public final Date b;
    /** Granted, declined and expired permissions. */
    public final Set<String> c;
    public final Set<String> d;
    public final Set<String> e_3;
    /** The token string. */
    public final String f;
    public final AccessTokenSource g;
    /** Last refreshed. */
    public final Date h;
    /** Application id and user id. */
    public final String i;
    public final String j;
    /** Data access expires. */
    public final Date k;
    public final String l;

    public AccessToken(String accessToken, String applicationId, String userId, Set<String> permissions,
            Set<String> declinedPermissions, Set<String> expiredPermissions, AccessTokenSource source,
            Date expirationTime, Date lastRefreshTime, Date dataAccessExpirationTime, String graphDomain) {
        this.f = accessToken;
        this.i = applicationId;
        this.j = userId;
        this.c = unmodifiable(permissions);
        this.d = unmodifiable(declinedPermissions);
        this.e_3 = unmodifiable(expiredPermissions);
        this.g = source == null ? AccessTokenSource.NONE : source;
        this.b = expirationTime == null ? new Date(Long.MAX_VALUE) : expirationTime;
        this.h = lastRefreshTime == null ? new Date() : lastRefreshTime;
        this.k = dataAccessExpirationTime == null ? new Date(Long.MAX_VALUE) : dataAccessExpirationTime;
        this.l = graphDomain == null ? "facebook" : graphDomain;
    }

    private static Set<String> unmodifiable(Set<String> set) {
        return set == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new HashSet<>(set));
    }
}
