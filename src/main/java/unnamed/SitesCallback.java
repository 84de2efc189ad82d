package unnamed;

import J.N;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

/**
 * Answers the page's request for a partner suggestion's address: native gets the resolved URL
 * under the request's id (a page that is gone by then gets nothing).
 */
public final class SitesCallback implements Callback<String> {
    public final long requestId;
    public final ChromiumContent content;

    public SitesCallback(long requestId, ChromiumContent content) {
        this.requestId = requestId;
        this.content = content;
    }

    @Override
    public final void onResult2(String url) {
        if (content.nativeHandle != 0) {
            N.MYhVVL5A(content.nativeHandle, url, requestId);
        }
    }

    /** A fetch that failed (CallbackDispatcher6 kind 4, SitesFetcher): the page gets no address. */
    public final void onResult(FetchResult result) {
        onResult2(null);
    }
}
