package unnamed;

/** The ways the sign-in page can be shown (AccountManager2.startSignIn). */
public final class SignInActivityHelper {
    private SignInActivityHelper() {
    }

    /** The sign-in page shown in the app's own web view (the auth portal). */
    public static final String WEBVIEW_SIGN_METHOD = "webview";
}
