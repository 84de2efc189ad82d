package unnamed;

import android.net.Uri;

import com.opera.api.Callback;

/**
 * A request for a section's children: sent by the news server's requester to an address built on
 * the server's base address, tracked while in flight.
 */
public final class SectionRequest {
    public final FeedRequestContext.Requester requester;
    public final RequestTracker2 tracker;
    public final Uri.Builder uriBuilder;

    public SectionRequest(FeedRequestContext.Requester requester, RequestTracker2 tracker, Uri baseUri) {
        this.requester = requester;
        this.tracker = tracker;
        this.uriBuilder = baseUri.buildUpon();
    }

    /** Hears the reply: the request is no longer tracked, and the reply goes to the callback. */
    public final class ResponseHandler implements Callback<Article> {
        public final SectionResponseCallback callback;

        public ResponseHandler(SectionResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult2(Article response) {
            tracker.entries.remove(this);
            callback.onResponse(response);
        }
    }
}
