package unnamed;

/**
 * An auth token the installations server hands out: the token, when it expires, and the server's
 * response code (0 when unset).
 */
public abstract class AbstractTokenResult {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract int getResponseCode();
}
