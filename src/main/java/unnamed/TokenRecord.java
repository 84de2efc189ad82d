package unnamed;

import java.util.List;

/**
 * A sign-in token offered by another app of the account: the token, the account's user name,
 * picture and e-mail, and the scopes it was granted for.
 */
public final class TokenRecord {
    public final String token;
    public final String username;
    public final String picture;
    public final String email;
    public final List<String> scopes;

    public TokenRecord(String token, String username, String picture, String email, List<String> scopes) {
        this.token = token;
        this.username = username;
        this.picture = picture;
        this.email = email;
        this.scopes = scopes;
    }
}
