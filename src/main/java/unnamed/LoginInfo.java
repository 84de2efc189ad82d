package unnamed;

/**
 * What signing in returned: the auth token, the user's names and email, and the action the server
 * asks for next ("confirmation" when the account has to be confirmed first).
 */
public final class LoginInfo {
    public final String token;
    public final String username;
    public final String fullname;
    public final String email;
    public final String action;

    public LoginInfo(String token, String username, String fullname, String email, String action) {
        this.token = token;
        this.username = username;
        this.fullname = fullname;
        this.email = email;
        this.action = action;
    }
}
