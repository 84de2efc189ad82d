/*
 * Abstract base for refreshing tokens. Subclasses turn the given tokens into a JSON refresh
 * response. The base class records when the last refresh happened and the last error seen. Both
 * are kept in volatile fields, so a value written on one thread is visible to reads on another.
 */
package bridavex.com.clientapisdk.extensions.interfaces;

import bridavex.com.clientapisdk.tokens.entities.Tokens;

import com.google.gson.JsonElement;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * Handles AccessToken refreshing
 */

public abstract class TokensRefreshExtension<T extends Tokens> {

    /**
     * Stays 0 until a setter stores a timestamp; its unit is whatever the caller passes.
     */
    private volatile long lastTokenRefreshTimestamp;
    private volatile Throwable lastKnownException;

    /**
     * Refresh tokens
     *
     * @param tokens tokens
     * @return refreshedTokens
     */

    public abstract SingleSource<JsonElement> refreshTokens(T tokens);

    public final Throwable getLastKnownException$app_release() {
        return lastKnownException;
    }

    public final void setLastKnownException$app_release(Throwable throwable) {
        this.lastKnownException = throwable;
    }

    public final long getLastTokenRefreshTimestamp$app_release() {
        return lastTokenRefreshTimestamp;
    }

    public final void setLastTokenRefreshTimestamp$app_release(long timestamp) {
        this.lastTokenRefreshTimestamp = timestamp;
    }
}
