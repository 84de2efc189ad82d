/*
 * Holds the API and auth base URLs, the identity token and an optional refresh-token duration. The
 * duration is checked once in the constructor, and no field changes afterwards.
 */
package bridavex.com.clientapisdk.general.entities;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Configuration {

    private final String baseAPIUrl;

    private final String baseAuthUrl;
    private final String xIdentityToken;

    private final Integer refreshTokenDuration;

    public Configuration(String baseAPIUrl, String baseAuthUrl, String xIdentityToken) {
        // Mask 8 has bit 3 set, so the duration stays null and validation is skipped.
        this(baseAPIUrl, baseAuthUrl, xIdentityToken, null, 8, null);
    }

    public Configuration(String baseAPIUrl, String baseAuthUrl, String xIdentityToken, Integer refreshTokenDuration) {

        this.baseAPIUrl = baseAPIUrl;
        this.baseAuthUrl = baseAuthUrl;
        this.xIdentityToken = xIdentityToken;
        this.refreshTokenDuration = refreshTokenDuration;
        // Fields are assigned before this check, but a thrown exception aborts construction, so no
        // out-of-range instance is returned.
        this.validateTokenExpirationDate(refreshTokenDuration);
    }

    // Kotlin default-argument constructor: bit 3 of mask leaves refreshTokenDuration unset
    public Configuration(String baseAPIUrl, String baseAuthUrl, String xIdentityToken, Integer refreshTokenDuration, int mask, DefaultConstructorMarker marker) {
        this(baseAPIUrl, baseAuthUrl, xIdentityToken, (mask & 8) != 0 ? null : refreshTokenDuration);
    }

    /**
     * Compares the duration against second counts, so valid values satisfy 300 < d <= 2592000. For
     * example, 300 (five minutes) is rejected and 301 accepted; 2592000 (thirty days) is accepted
     * and 2592001 rejected. A null duration is not checked.
     */
    private final void validateTokenExpirationDate(Integer refreshTokenDuration) {
        if (refreshTokenDuration != null) {
            if (refreshTokenDuration > TimeUnit.SECONDS.convert(30L, TimeUnit.DAYS)) {
                throw new IllegalArgumentException("Expiration must not exceed 30 days");
            }

            if (refreshTokenDuration <= TimeUnit.SECONDS.convert(5L, TimeUnit.MINUTES)) {
                throw new IllegalArgumentException("Expiration must be at least 5 minutes");
            }
        }

    }

    public final String getBaseAPIUrl() {
        return this.baseAPIUrl;
    }

    public final String getBaseAuthUrl() {
        return this.baseAuthUrl;
    }

    public final Integer getRefreshTokenDuration() {
        return this.refreshTokenDuration;
    }

    public final String getXIdentityToken() {
        return this.xIdentityToken;
    }
}
