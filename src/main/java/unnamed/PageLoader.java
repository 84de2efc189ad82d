package unnamed;

import java.util.Map;

/**
 * Loads a URL in a browser engine (BrowserEngine.loader), with the load's parameters and a listener
 * that hears how it went (DispatchRunnable5 kind 2).
 */
public interface PageLoader {
    void load(String url, Params params, Listener listener);

    /** What goes with a load: the referrer and extra request headers (either may be null). */
    final class Params {
        public final String referrer;
        public final Map<String, String> headers;

        public Params(String referrer, Map<String, String> headers) {
            this.referrer = referrer;
            this.headers = headers;
        }
    }

    /** Told when a load has started and when it failed. */
    interface Listener {
        default void onLoadStarted(String url) {
        }

        default void onLoadFailed(String url) {
        }
    }
}
