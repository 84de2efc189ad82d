package unnamed;

/**
 * The one {@link Token} of the process. A handle made for a tab claims it; once the move has run
 * it is in use until the handle is let go, so only one tab is handed out at a time.
 */
public final class TokenHolder extends Token {
    private static TokenHolder instance;

    /** A tab handed out by the move holds the token. */
    public boolean inUse;
    /** A handle was made and its move is still pending. */
    public boolean claimed;

    private TokenHolder() {
    }

    public static synchronized Token getInstance() {
        if (instance == null) {
            instance = new TokenHolder();
        }
        return instance;
    }
}
