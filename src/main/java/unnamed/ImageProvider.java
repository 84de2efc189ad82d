package unnamed;

import android.net.Uri;

/**
 * Supplies where news images are served from (NewsFacade.createRequest reads it from the remote
 * config each time); ImageUrlBuilder builds image URLs under its base URI.
 */
public interface ImageProvider {
    /** The current Request. */
    Object get();

    /** The image server's base URI. */
    final class Request {
        public final Uri baseUri;

        public Request(Uri baseUri) {
            this.baseUri = baseUri;
        }
    }
}
