package unnamed;

/**
 * The shared fallback for the login request code (FacebookCallbackRegistry.staticCallbacks): a
 * result that no sign-in's own callback took is taken with nobody to tell.
 */
public final class DefaultLoginResultCallback extends LoginResultCallback {
    public DefaultLoginResultCallback(FacebookLoginManager loginManager) {
        super(loginManager, null);
    }
}
