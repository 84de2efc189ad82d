package unnamed;

/**
 * Prepares an ad's click URL before it is stored on the ad request (ChangeDispatcher kind 6); the
 * caller keeps the URL as given when this fails. Nothing the callers tell changes the URL, so it is
 * handed back as it is.
 */
public final class UrlProcessor {
    private static UrlProcessor instance;

    private UrlProcessor() {
    }

    public static synchronized UrlProcessor getInstance() {
        if (instance == null) {
            instance = new UrlProcessor();
        }
        return instance;
    }

    public final String process(String url) {
        return url;
    }
}
