package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The redirects the suggested sites' pages made (SuggestedSitesManager keeps them). */
public final class UrlRedirects {
    public final Tracker tracker = new Tracker();

    /** Follows the redirects as they happen. */
    public static final class Tracker {
        /** The URL each redirect came from, by the URL it went to. */
        public final Map<String, String> redirectSources = new HashMap<>();
        /** The redirect dispatched last; null before the first. */
        public UrlRedirectTask lastRedirect;

        /** Takes in one redirect. */
        public final void dispatch(UrlRedirectTask task) {
            lastRedirect = task;
        }
    }
}
