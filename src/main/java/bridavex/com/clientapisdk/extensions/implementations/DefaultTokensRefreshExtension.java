/*
 * Renews tokens by sending the current refresh token and a computed expiration date to the token
 * service. The configuration, service and mapper are fixed in the constructor and reused for every
 * refresh.
 */
package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.extensions.interfaces.TokensRefreshExtension;
import bridavex.com.clientapisdk.general.entities.Configuration;
import bridavex.com.clientapisdk.tokens.entities.Tokens;
import bridavex.com.clientapisdk.utilities.DateHelper;

import com.google.gson.JsonElement;
import unnamed.ErrorMapping;
import io.reactivex.rxjava3.core.SingleSource;
import unnamed.TokenApi;

/**
 * Default implementation of the token refresh request.
 */
public final class DefaultTokensRefreshExtension<T extends Tokens> extends TokensRefreshExtension<T> {

    private final Configuration configuration;

    private final TokenApi tokenService;

    private final ExceptionMapExtension exceptionMapper;

    /**
     * Initializes class parameters.
     *
     * @param configuration   The client configuration.
     * @param tokenService    The token service.
     * @param exceptionMapper The exception mapper.
     */
    public DefaultTokensRefreshExtension(final Configuration configuration,
                                         final TokenApi tokenService,
                                         final ExceptionMapExtension exceptionMapper) {

        this.configuration = configuration;
        this.tokenService = tokenService;
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public SingleSource<JsonElement> refreshTokens(final T obj) {

        Integer refreshTokenDuration = this.configuration.getRefreshTokenDuration();
        // The configuration is read on each call, so the expiration date always follows the
        // refresh-token duration configured at the time of the refresh.
        String expirationDate = DateHelper.INSTANCE.createRefreshTokenExpirationDate(refreshTokenDuration);

        // The renew call's result is handed to ErrorMapping.mapErrors together with the exception
        // mapper before it is returned.
        return ErrorMapping.mapErrors(tokenService.renewToken(obj.getRefreshToken(), expirationDate), this.exceptionMapper);
    }
}
