package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.requests.RequestState;

/**
 * Opens what the omnibox hands on: a picked suggestion's URL, or typed text - an address fixed
 * up into a URL, anything else as a search with the default search engine. requestState tells the
 * load which pick led to it.
 */
public final class UrlLoader implements OmniBoxDelegate {
    public final BrowserActivity.Navigator activityNavigator;
    public final RequestState requestState;

    public UrlLoader(BrowserActivity.Navigator activityNavigator, RequestState requestState) {
        this.activityNavigator = activityNavigator;
        this.requestState = requestState;
    }

    /** Opens the url in the browser, as coming from origin, private or not as the active tab is. */
    public static void open(String url, DeepLinkRouter origin, boolean userInitiated) {
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, origin, userInitiated);
        request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
        EventBus.post(new BrowserNavigator(request));
    }

    /** Opens typed text: an address, or a search for it. */
    public final void loadUrl(String text) {
        submit(text, false, DeepLinkRouter.Typed);
    }

    @Override
    public final void submit(String text, boolean isUrl, DeepLinkRouter source) {
        SearchEngineManager engines = AppSearchHolder.instance;
        SuggestionProvider2 engine = engines == null ? null : engines.getState();
        if (isUrl || engine == null || UrlUtils.looksLikeUrl(text)) {
            // Typed "example.net/three" opens as http://example.net/three; text no URL can be made of stays as typed.
            String url = UrlUtils.normalize(text);
            open(url != null ? url : text, source, true);
        } else {
            open(engine.buildUrl(text), DeepLinkRouter.SearchQuery, true);
        }
    }
}
