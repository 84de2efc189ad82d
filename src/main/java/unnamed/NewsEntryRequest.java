/*
 * Loads one news entry from the feed backend. It builds the v1/news/entry path for a single source
 * id, drops the summary through a query parameter unless it was requested, and trims whatever the
 * base loader parses down to the first item.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public final class NewsEntryRequest extends BaseContentLoader {

    public NewsEntryRequest(
            Context context,
            SectionKey key,
            FeedController controller,
            Feed loader,
            ImageLoader imageLoader,
            String sourceId,
            boolean includeSummary) {
        super(context, key, controller, loader, imageLoader, sourceId, includeSummary);
    }

    @Override
    public final void buildUri(Uri.Builder builder) {
        if (!includeSummary) {
            // The parameter is added only when no summary is wanted; with includeSummary true the
            // server default applies.
            builder.appendQueryParameter("exclude", "summary");
        }
        // The source id is appended as an already-encoded path segment, so it must not need
        // escaping.
        builder.appendEncodedPath("v1/news/entry").appendEncodedPath(sourceId);
    }

    @Override
    public final List<FeedItem> loadItems(ArticleBatch ads, String etag) throws JSONException {
        List<FeedItem> result = super.loadItems(ads, etag);
        // Only the first item is kept. An empty or one-item result passes through unchanged, while
        // three parsed items become a single-element list holding the first.
        if (result.size() > 1) {
            result = Collections.singletonList(result.get(0));
        }
        return result;
    }
}
