package unnamed;

/**
 * Turns an Opera access token into the token a service asks for: ResultHandler kind 1 runs the
 * fetch (TokenFetcher) for it when the account token arrives.
 */
public final class TokenHandler {
}
