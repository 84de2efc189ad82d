/*
 * URL test that, when N.M5iQ0HEB returns false for the URL, dispatches it as an external request
 * forced into a new tab; it returns true for every URL.
 */
package unnamed;

import J.N;

import org.chromium.url.GURL;

public final class ExternalUrlHandler implements UrlPredicate {
    @Override
    public final boolean test(GURL gURL) {
        String[] schemes = UrlUtils.KNOWN_SCHEMES;
        if(!N.M5iQ0HEB(gURL)) {
            NewTabRequest request = new NewTabRequest(gURL.f());
            request.origin = DeepLinkRouter.External;
            request.forceNewTab = true;
            request.dispatch();
        }
        return true;
    }
}
