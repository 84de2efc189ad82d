package unnamed;

import com.opera.android.browser.BrowserNavigator;

/** Opens a URL the user picked (a content carousel item) in the browser, through the event bus. */
public final class DefaultNavigator implements Navigator {
    @Override
    public final void openUrl(String url) {
        EventBus.post(new BrowserNavigator(BrowserNavigator.createRequest(url, DeepLinkRouter.Link, true)));
    }
}
