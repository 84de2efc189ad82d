package unnamed;

import android.content.Context;

import com.opera.android.browser.BrowserNavigator;

/**
 * The browser as a screen reaches it (RestoreSyncDialogFragment): a page opened from a dialog
 * shows in a new tab of the browser, which serves as its custom tab.
 */
public final class Browser {
    public final Context context;

    private Browser(Context context) {
        this.context = context;
    }

    /** The browser of the screen's context. */
    public static Browser getActivity(Context context) {
        return new Browser(context);
    }

    /** Opens url in a new tab, as a link the user followed. */
    public void showCustomTab(String url) {
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, DeepLinkRouter.Link, true);
        request.setNewTab(true);
        EventBus.post(new BrowserNavigator(request));
    }
}
