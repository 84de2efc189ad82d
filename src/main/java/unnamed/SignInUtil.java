package unnamed;

/** Addresses of the account pages the sign-in screens link to. */
public final class SignInUtil {
    private SignInUtil() {
    }

    /**
     * The FAQ page on resetting sync, on the account service's host (UriHelper.baseUri).
     * reading: the page's path is told by nothing; it is built from the name; the flag is not told
     * either and does not change the address.
     */
    public static String getResetSyncFAQUrl(boolean inApp) {
        return UriHelper.baseUri().buildUpon().appendEncodedPath("faq/reset-sync").build().toString();
    }
}
