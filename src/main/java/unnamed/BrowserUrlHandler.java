/*
 * Shared UrlFilter that matches and blocks nothing but accepts every URL in handle, posting a
 * navigation request for the normalized URL tagged with the Ad origin and returning true.
 */
package unnamed;

import com.opera.android.browser.BrowserNavigator;

public class BrowserUrlHandler implements UrlFilter {
    public static final BrowserUrlHandler INSTANCE = new BrowserUrlHandler();

    @Override
    public final boolean matches(String url, String other) {
        return false;
    }

    @Override
    public final boolean isBlocked(String url) {
        return false;
    }

    @Override
    public boolean handle(String url) {
        EventBus.post(BrowserNavigator.createRequest(UrlUtils.normalize(url), DeepLinkRouter.Ad, false).build());
        return true;
    }
}
