package bridavex.com.clientapisdk.tokens.handlers;

import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenException;
import bridavex.com.clientapisdk.exceptions.UnauthorizedException;
import bridavex.com.clientapisdk.extensions.interfaces.MappingExtension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensRefreshExtension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension;
import bridavex.com.clientapisdk.tokens.entities.Tokens;

import java.io.IOException;

import com.google.gson.JsonElement;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle;
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide;
import unnamed.Disposable;
import unnamed.ErrorHandlerAdapter;
import unnamed.ExceptionHelper;
import unnamed.Flowable;
import unnamed.FlowableJust;
import unnamed.Gson;
import kotlin.Unit;
import unnamed.Publisher;
import unnamed.RefreshConditionFunction;
import unnamed.RefreshConditionMapper;
import unnamed.Single;
import unnamed.SingleDoOnError;
import unnamed.SingleDoOnSuccess;
import unnamed.SingleMap;
import unnamed.ThrowingConsumer;
import unnamed.ThrowingFunction;

/**
 * Handles failed requests. After an UnauthorizedException it either refreshes the stored tokens or
 * signals a retry. All other errors pass through unchanged.
 */
public final class TokensHandler<T extends Tokens> {
    private final Gson gson;
    private final TokensRefreshExtension<T> tokensRefreshExtension;
    private final TokensStorageExtension<T> tokensStorageExtension;

    public TokensHandler(MappingExtension mappingExtension, TokensRefreshExtension<T> tokensRefreshExtension, TokensStorageExtension<T> tokensStorageExtension) {
        this.tokensRefreshExtension = tokensRefreshExtension;
        this.tokensStorageExtension = tokensStorageExtension;
        gson = mappingExtension.getMappingConfiguration();
    }

    public final ThrowingFunction<Flowable<Throwable>, Flowable<Object>> getTokensRefreshCondition() {
        return new RefreshConditionFunction(this, 1);
    }

    /**
     * Runs the refresh synchronously and blocks the caller until the request ends. It returns a
     * one-item Flowable to signal a retry, or an error Flowable.
     */
    private final Flowable<Unit> refreshTokens() throws IOException {
        TokensStorageExtension<T> tokensStorageExtension = this.tokensStorageExtension;
        T tokens = null;
        if (tokensStorageExtension != null) {
            tokens = tokensStorageExtension.getTokens();
        }
        Single<JsonElement> response = ((TokensRefreshExtension) tokensRefreshExtension).refreshTokens(tokens);
        Tokens tokens2 = tokens;
        // Parses the response into the runtime class of the stored tokens, so a subclass of Tokens
        // keeps its type.
        ThrowingFunction<JsonElement, Tokens> mapper = json -> (Tokens) gson.fromJson(json, tokens2.getClass());
        ThrowingConsumer<Tokens> onSuccess = refreshed -> {
            // Clears any earlier failure first, so the check further down sees a successful
            // refresh.
            tokensRefreshExtension.setLastKnownException$app_release(null);
            TokensStorageExtension storage = this.tokensStorageExtension;
            if (storage != null) {
                storage.updateTokens(refreshed);
            }
        };
        SingleMap mapped = new SingleMap<>(response, mapper);
        SingleDoOnSuccess withSuccess = new SingleDoOnSuccess<>(mapped, onSuccess);
        // A doOnError stage. It reacts to the error but does not swallow it, so the error still
        // reaches the observer below.
        SingleDoOnError withError = new SingleDoOnError<>(withSuccess, new ErrorHandlerAdapter(this, 1));
        CompletableFromSingle ignored = new CompletableFromSingle<>(withError);
        Completable completable = new CompletableHide(ignored);
        // Block until the refresh request has finished
        BlockingMultiObserver observer = new BlockingMultiObserver<>();
        completable.subscribe(observer);
        // A count of 0 means the Completable already finished during subscribe, so there is no
        // need to wait.
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                // On interrupt, cancel and dispose the upstream so the pending request is
                // abandoned before the interrupt is rethrown.
                observer.cancelled = true;
                Disposable upstream = observer.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable error = observer.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        // Reached only when the refresh ended without an error. That makes this timestamp the
        // start of the two-minute window checked in refreshTokensIfNeeded.
        tokensRefreshExtension.setLastTokenRefreshTimestamp$app_release(System.currentTimeMillis());
        if (tokensRefreshExtension.getLastKnownException$app_release() == null) {
            Unit unit = Unit.INSTANCE;
            if (unit == null) {
                throw new NullPointerException("item is null");
            }
            return new FlowableJust<>(unit);
        }
        return Flowable.error(tokensRefreshExtension.getLastKnownException$app_release());
    }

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
        // A due refresh takes priority over a plain retry.
        if (shouldRefresh) {
            return refreshTokens();
        }
        // Inside the two-minute window a refresh has already run, so the request is retried with
        // the current tokens instead of refreshing again.
        if (canRetry) {
            Unit unit = Unit.INSTANCE;
            if (unit == null) {
                throw new NullPointerException("item is null");
            }
            return new FlowableJust<>(unit);
        }
        // This covers errors that are not UnauthorizedException, a missing token store, no stored
        // tokens, or a recorded refresh failure.
        return Flowable.error(throwable);
    }

    /**
     * Records every refresh failure. A later 401 inside the window then fails instead of retrying.
     */
    public static void handleRefreshError(TokensHandler tokensHandler, Throwable throwable) {
        tokensHandler.tokensRefreshExtension.setLastKnownException$app_release(throwable);
        if (throwable instanceof InvalidRenewTokenException) {
            TokensStorageExtension tokensStorageExtension = tokensHandler.tokensStorageExtension;
            if (tokensStorageExtension != null) {
                // The storage is notified before the tokens are deleted.
                tokensStorageExtension.onInvalidRenewTokenException((InvalidRenewTokenException) throwable);
            }
            tokensStorageExtension = tokensHandler.tokensStorageExtension;
            if (tokensStorageExtension != null) {
                tokensStorageExtension.deleteTokens();
            }
        }
    }

    public static Flowable applyTokensRefresh(TokensHandler tokensHandler, Flowable errors) {
        // Each error emitted by the retry stream is mapped, one at a time, to either a retry
        // signal or an error.
        return errors.flatMap(new RefreshConditionMapper(tokensHandler, 0));
    }

    public static Publisher refreshOnError(TokensHandler tokensHandler, Throwable throwable) throws IOException {
        Flowable tokensIfNeeded;
        // Locking on the shared refresh extension serializes concurrent 401s. The first one
        // refreshes and the later ones find a fresh timestamp, so they just retry.
        synchronized (tokensHandler.tokensRefreshExtension) {
            tokensIfNeeded = tokensHandler.refreshTokensIfNeeded(throwable);
        }
        return tokensIfNeeded;
    }
}
