package unnamed;

/** A token and its secret as an auth request returns them (RunnableTask2 kind 7). */
public final class AuthCredentials {
    public final String token;
    public final String secret;

    public AuthCredentials(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
