package unnamed;

import com.opera.android.browser.BrowserNavigator;

/**
 * Shared instance: it matches nothing and blocks nothing.
 */
public class BrowserUrlHandler implements UrlFilter {
    public static final BrowserUrlHandler INSTANCE = new BrowserUrlHandler();

    @Override
    public final boolean matches(String str, String str2) {
        return false;
    }

    @Override
    public final boolean isBlocked(String str) {
        return false;
    }

    @Override
    public boolean handle(String str) {
        // Navigates to the normalized URL as an Ad route and always reports the URL handled.
        EventBus.post(BrowserNavigator.createRequest(UrlUtils.normalize(str), DeepLinkRouter.Ad, false).build());
        return true;
    }
}
