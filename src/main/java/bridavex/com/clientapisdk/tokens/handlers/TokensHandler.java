/*
 * Turns failed requests into a retry signal by refreshing stored tokens when a request is rejected
 * as unauthorized. getTokensRefreshCondition supplies a function of the error stream, the shape
 * RxJava's retryWhen takes; each error goes through refreshOnError, which holds a lock on the
 * refresh extension while refreshTokensIfNeeded picks between a token refresh, a plain retry and
 * passing the error on. The refresh extension keeps the shared state, the time of the last refresh
 * and the last refresh failure, while the storage extension, which may be null, holds the current
 * tokens.
 */
package bridavex.com.clientapisdk.tokens.handlers;

import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenException;
import bridavex.com.clientapisdk.exceptions.UnauthorizedException;
import bridavex.com.clientapisdk.extensions.interfaces.MappingExtension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensRefreshExtension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension;
import bridavex.com.clientapisdk.tokens.entities.Tokens;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import org.reactivestreams.Publisher;

public final class TokensHandler<T extends Tokens> {
    /**
     * Taken once from the mapping extension and used to parse refresh responses.
     */
    private final Gson gson;
    private final TokensRefreshExtension<T> tokensRefreshExtension;
    private final TokensStorageExtension<T> tokensStorageExtension;

    public TokensHandler(MappingExtension mappingExtension, TokensRefreshExtension<T> tokensRefreshExtension, TokensStorageExtension<T> tokensStorageExtension) {
        this.tokensRefreshExtension = tokensRefreshExtension;
        this.tokensStorageExtension = tokensStorageExtension;
        gson = mappingExtension.getMappingConfiguration();
    }

    public final Function<Flowable<Throwable>, Publisher<?>> getTokensRefreshCondition() {
        return errors -> applyTokensRefresh(this, errors);
    }

    /**
     * Sends the stored tokens to the refresh extension and waits for the answer; on success the
     * parsed tokens replace the stored ones.
     */
    private final Flowable<Unit> refreshTokens() throws IOException {
        TokensStorageExtension<T> tokensStorageExtension = this.tokensStorageExtension;
        T tokens = null;
        if (tokensStorageExtension != null) {
            tokens = tokensStorageExtension.getTokens();
        }
        // tokens is null when no storage extension is set; the refresh extension receives it as
        // is.
        SingleSource<JsonElement> response = ((TokensRefreshExtension) tokensRefreshExtension).refreshTokens(tokens);
        Tokens tokens2 = tokens;
        // Parses the response into the runtime class of the stored tokens, so a subclass of Tokens
        // keeps its type. The success stage clears any earlier failure first, so the check further
        // down sees a successful refresh; the error stage records the failure but does not swallow
        // it. Blocks until the refresh request has finished; an error is rethrown (an interrupt
        // abandons the pending request first).
        Single.wrap(response)
                .map(json -> (Tokens) gson.fromJson(json, tokens2.getClass()))
                .doOnSuccess(refreshed -> {
                    tokensRefreshExtension.setLastKnownException$app_release(null);
                    TokensStorageExtension storage = this.tokensStorageExtension;
                    if (storage != null) {
                        storage.updateTokens(refreshed);
                    }
                })
                .doOnError(error -> handleRefreshError(this, error))
                .ignoreElement()
                .blockingAwait();
        // Reached only after a successful refresh, since blockingAwait rethrows a failure; this
        // stamp starts the two-minute wait checked in refreshTokensIfNeeded.
        tokensRefreshExtension.setLastTokenRefreshTimestamp$app_release(System.currentTimeMillis());
        if (tokensRefreshExtension.getLastKnownException$app_release() == null) {
            return Flowable.just(Unit.INSTANCE);
        }
        return Flowable.error(tokensRefreshExtension.getLastKnownException$app_release());
    }

    /**
     * Decides the answer to one error: an emitted item means retry the request, an error ends the
     * retries. Only UnauthorizedException can lead to a retry; any other error is passed on
     * unchanged.
     */
    private final Flowable<?> refreshTokensIfNeeded(Throwable throwable) throws IOException {
        T tokens = null;
        final boolean unauthorized = throwable instanceof UnauthorizedException;
        boolean canRetry = false;
        // Refresh at most once every two minutes
        boolean shouldRefresh = unauthorized && (tokensStorageExtension == null ? null : tokensStorageExtension.getTokens()) != null && System.currentTimeMillis() - tokensRefreshExtension.getLastTokenRefreshTimestamp$app_release() > 120000;
        if (unauthorized) {
            TokensStorageExtension tokensStorageExtension = this.tokensStorageExtension;
            // Tokens exist and the last refresh succeeded, so the request can be retried as is
            if ((tokensStorageExtension != null ? tokensStorageExtension.getTokens() : tokens) != null && tokensRefreshExtension.getLastKnownException$app_release() == null) {
                canRetry = true;
            }
        }
        // A due refresh wins over a plain retry. Example: with tokens stored and the last refresh
        // at 0 ms, an unauthorized error at 90000 ms fails the 120000 ms test and, if no failure
        // is recorded, retries at once; the same error at 150000 ms triggers a refresh first.
        if (shouldRefresh) {
            return refreshTokens();
        }
        if (canRetry) {
            return Flowable.just(Unit.INSTANCE);
        }
        return Flowable.error(throwable);
    }

    /**
     * Records the failure on the refresh extension so later checks see it; for an invalid renew
     * token the storage is told of the exception before its tokens are deleted.
     */
    public static void handleRefreshError(TokensHandler tokensHandler, Throwable throwable) {
        tokensHandler.tokensRefreshExtension.setLastKnownException$app_release(throwable);
        if (throwable instanceof InvalidRenewTokenException) {
            TokensStorageExtension tokensStorageExtension = tokensHandler.tokensStorageExtension;
            if (tokensStorageExtension != null) {
                tokensStorageExtension.onInvalidRenewTokenException((InvalidRenewTokenException) throwable);
            }
            tokensStorageExtension = tokensHandler.tokensStorageExtension;
            if (tokensStorageExtension != null) {
                tokensStorageExtension.deleteTokens();
            }
        }
    }

    /**
     * Each error becomes the publisher from refreshOnError; used with retryWhen, an item from it
     * makes the upstream resubscribe and an error from it ends the stream with that error.
     */
    public static Flowable<Object> applyTokensRefresh(TokensHandler tokensHandler, Flowable<Throwable> errors) {
        return errors.flatMap(throwable -> (Publisher<Object>) refreshOnError(tokensHandler, throwable));
    }

    /**
     * Synchronizes on the refresh extension so concurrent failures decide one at a time: a request
     * that waited while another refreshed finds a fresh timestamp, skips the refresh and retries
     * if no failure was recorded. The lock also covers the blocking refresh itself, so other
     * callers wait for it to finish.
     */
    public static Publisher refreshOnError(TokensHandler tokensHandler, Throwable throwable) throws IOException {
        Flowable tokensIfNeeded;
        synchronized (tokensHandler.tokensRefreshExtension) {
            tokensIfNeeded = tokensHandler.refreshTokensIfNeeded(throwable);
        }
        return tokensIfNeeded;
    }
}
