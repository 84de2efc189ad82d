package bridavex.com.clientapisdk.user.entities;

/** The user name and password of the user's VPN services, as the client API returns them. */
public final class UserCredentials {
    private final String username;
    private final String password;

    public UserCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }
}
