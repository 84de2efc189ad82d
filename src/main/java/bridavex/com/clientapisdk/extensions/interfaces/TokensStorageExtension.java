package bridavex.com.clientapisdk.extensions.interfaces;

import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenException;
import bridavex.com.clientapisdk.tokens.entities.Tokens;

import java.io.IOException;

/**
 * Tokens storage
 */
public interface TokensStorageExtension<T extends Tokens> extends Extension {

    /**
     * Obtaining stored tokens
     *
     * @return storedTokens
     */
    T getTokens() throws IOException;

    /**
     * Save/replace stored tokens with passed ones
     *
     * @param tokens tokens
     */
    void updateTokens(T tokens) throws IOException;

    /**
     * Remove/deletes existing tokens
     */
    void deleteTokens();

    /**
     * Handle invalid renew token
     */
    void onInvalidRenewTokenException(InvalidRenewTokenException exception);

}
