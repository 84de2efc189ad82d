package unnamed;

/**
 * Which account tokens the browser can use: those granted at least one of the scopes it knows
 * (TokenRegistry.KNOWN_SCOPES).
 */
public final class TokenScopes {
    private TokenScopes() {
    }

    /** True if at least one of the token's scopes is known; a token with no scopes gives false. */
    public static boolean hasKnownScope(TokenRecord token) {
        for (String scope : token.scopes) {
            if (TokenRegistry.KNOWN_SCOPES.containsKey(scope)) {
                return true;
            }
        }
        return false;
    }
}
