package unnamed;

import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.Referrer;

/**
 * A URL the messengers activity hands on to the browser (DispatchCallback5 kind 8): built from one
 * load request of a navigator, then opened, which posts it to the browser as a navigation.
 */
public final class NavigationRequest {
    public final String url;
    public boolean needToVerifyWithDomainsList;
    public boolean incognitoMode;
    public String oilStats;
    /** Integer.MIN_VALUE while no colour is given. */
    public int grayBackgroundColor = Integer.MIN_VALUE;
    public Referrer referrer;
    public boolean isExternalIntent;

    public NavigationRequest(String url) {
        this.url = url;
    }

    /** Opens the URL in a new tab of the browser (private when incognitoMode is set). */
    public final void open() {
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(
                url, isExternalIntent ? DeepLinkRouter.External : DeepLinkRouter.Link, true);
        request.setNewTab(true);
        request.setPrivate(incognitoMode);
        request.referrer = referrer;
        EventBus.post(new BrowserNavigator(request));
    }
}
