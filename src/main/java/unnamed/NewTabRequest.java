package unnamed;

import com.opera.android.browser.BrowserNavigator;

/** A URL to open in the browser, in a new tab when forceNewTab is set; dispatch posts it. */
public final class NewTabRequest {
    public final String url;
    public DeepLinkRouter origin = DeepLinkRouter.External;
    public boolean forceNewTab;

    public NewTabRequest(String url) {
        this.url = url;
    }

    /** Posts the request on the event bus, for the browser to carry out. */
    public void dispatch() {
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, origin, false);
        if (forceNewTab) {
            request.setNewTab(true);
            request.mode = BrowserNavigator.NavigationMode.NO;
        }
        EventBus.post(new BrowserNavigator(request));
    }
}
