package unnamed;

/**
 * A sign-in the sign-in page finished while the account manager signs in later (feature flag 1
 * off): its token, user name and password stay here until the login is taken up.
 */
public final class SyncLoginState {
    /** The last finished sign-in not yet taken up, or null. */
    public static Login pendingLogin;

    public static final class Login {
        public final String token;
        public final String userName;
        public final String password;

        public Login(String token, String userName, String password) {
            this.token = token;
            this.userName = userName;
            this.password = password;
        }
    }
}
