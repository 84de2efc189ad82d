package unnamed;

/**
 * Posted by SignOutDialog.showConfirmation when the auth server answered with a token but no
 * confirmation step (AccountAuthCallback, code -1): signs the account in with that token under the
 * shown name. A response that still needs the confirmation screen signs nothing in here.
 */
public final class SignOutRunnable implements Runnable {
    public final AccountManager2 authManager;
    public final String token;
    public final String username;
    public final boolean needsConfirmation;

    public SignOutRunnable(AccountManager2 authManager, String token, String username, boolean needsConfirmation) {
        this.authManager = authManager;
        this.token = token;
        this.username = username;
        this.needsConfirmation = needsConfirmation;
    }

    @Override
    public final void run() {
        if (needsConfirmation) {
            return;
        }
        authManager.signIn(username, null, token, null, null);
    }
}
