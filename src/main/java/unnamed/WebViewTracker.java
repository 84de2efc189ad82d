package unnamed;

/**
 * Remembers whether the engine has made its web view yet and hands the new view on to the one
 * consumer that waits for it (DelegatingCallback3's onWebViewCreated sets and reads these).
 */
public final class WebViewTracker {
    public boolean webViewCreated;
    public BrowserEngine.WebViewConsumer listener;
}
