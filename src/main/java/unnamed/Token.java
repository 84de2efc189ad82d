package unnamed;

import java.util.Date;

/**
 * A token: the process-wide right to take one tab out of its activity ({@link TokenHolder} holds
 * it), or a user session token handed to UserApiClient (DispatchCallback8 kind 15), whose kind 0
 * expires at its expiry date.
 */
public class Token {
    /** The token's kind; a kind 0 token is no longer valid after its expiry. */
    public int kind;
    public Date expiry;
}
