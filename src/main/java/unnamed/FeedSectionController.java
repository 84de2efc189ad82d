/*
 * Tracks section items in a recycler view and loads each section's children lazily when the
 * section is bound. bindItem queues a pending marker and, on the first bind only, sends a
 * cacheable HTTP request for the base URI plus the section key, then registers the handler with
 * the request tracker. A section with no children yet reports an empty child list, and
 * buildFeedItem wraps a section and its children in a ChildrenNode. Removing an item marks it
 * seen, which isBlocked then reports.
 */
package unnamed;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.feed.FeedGridAdapter;
import com.opera.android.feed.FeedPolicy;

import java.util.Collections;
import java.util.List;

/**
 * Controller for a single section of the news feed; the section's children are requested on demand.
 */
public final class FeedSectionController extends ViewportTracker {
    public FeedSectionController(RecyclerView recyclerView, FeedGridAdapter adapter,
                                 PageLoadTracker pageLoadTracker, String logTag) {
        super(recyclerView, adapter, pageLoadTracker, logTag);
    }

    @Override
    public StringHolder createItem(StringHolder feedItem) {
        // Only SectionItem instances are handled; any other item yields null.
        return feedItem instanceof SectionItem ? (SectionItem) feedItem : null;
    }

    @Override
    public void bindItem(StringHolder sectionItem) {
        SectionItem section = (SectionItem) sectionItem;
        ChildMarker childMarker = ChildMarker.INSTANCE;
        // Once the children are loaded there is nothing to queue or request.
        if (section.children != null) {
            return;
        }

        // A marker is queued on every bind while the children are missing, even when a request is
        // already in flight.
        section.pending.add(childMarker);
        if (section.requested) {
            return;
        }
        // The flag is set before sending, so later binds of the same section do not send a
        // duplicate request.
        section.requested = true;
        FeedBackend backend = AppServices.getNews().getFeedBackend();
        SectionCallback sectionCallback = new SectionCallback(section);
        FeedRequestContext requestContext = backend.requestContext;
        FeedRequestContext.Requester requester = requestContext.requester;
        Uri baseUri = ((ServerConfig.Values) ((Provider4) requestContext.configProvider).get()).baseUri;
        RequestTracker2 tracker = requestContext.tracker;
        SectionRequest request = new SectionRequest(requester, tracker, baseUri);
        SectionResponseCallback responseCallback = new SectionResponseCallback(sectionCallback);
        String key = section.key;
        Uri.Builder uriBuilder = request.uriBuilder;
        // The key becomes one path segment: a base path /feed with key top gives /feed/top.
        uriBuilder.appendPath(key);
        SectionRequest.ResponseHandler handler = request.new ResponseHandler(responseCallback);
        String url = uriBuilder.build().toString();
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.cacheable = true;
        request.requester.send(httpRequest, handler);
        request.tracker.entries.put(handler, new RequestTracker2.Entry());
    }

    @Override
    public String getItemKey(StringHolder sectionItem) {
        return ((SectionItem) sectionItem).key;
    }

    @Override
    public List getChildItems(StringHolder feedItem) {
        List<SectionItem> children = ((SectionItem) feedItem).children;
        // Null children mean they have not loaded yet, so callers get an empty list instead of
        // null.
        return (List) (children == null ? Collections.emptyList() : children);
    }

    @Override
    public FeedPolicy buildFeedItem(StringHolder item, List children, String activityViewId) {
        SectionItem section = (SectionItem) item;
        return new ChildrenNode(section, children, activityViewId);
    }

    @Override
    public boolean isBlocked(StringHolder item) {
        return ((SectionItem) item).seen;
    }

    @Override
    public void onItemRemoved(StringHolder item) {
        ((SectionItem) item).seen = true;
    }
}
