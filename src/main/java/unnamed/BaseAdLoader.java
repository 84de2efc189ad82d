package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.feed.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * A loader of one news feed section: it is made with the backend's request context, the section it
 * loads into, the feed locale the request is sent for and the feed controller that gets the
 * items. A subclass adds its path and parameters to the request URI (buildUri) and turns a loaded
 * batch of articles into feed items (loadItems); its listener hears the items or the failure.
 */
public abstract class BaseAdLoader {
    /** Hears the items a load delivered, or that it failed. */
    public interface Listener {
        void onLoaded(BaseAdLoader loader, List<FeedItem> items);

        void onFailed(BaseAdLoader loader);
    }

    /** Turns a loaded batch of articles into feed items, stamped with the source and the time (seconds). */
    public interface ItemParser {
        List<FeedItem> parseItems(ArticleBatch batch, String sourceId, long timestamp) throws JSONException;
    }

    /** Lists each article of a batch as a feed item of its own, in the order loaded. */
    public static final ItemParser ARTICLE_ITEMS = (batch, sourceId, timestamp) -> {
        List<FeedItem> items = new ArrayList<>();
        if (batch.articles != null) {
            for (NewsArticle article : batch.articles) {
                items.add(new CategoryItem(article));
            }
        }
        return items;
    };

    public final Context context;
    public final ImageLoader imageLoader;
    public final SectionKey sectionKey;
    public final Feed config;
    public final FeedController feedController;
    public final boolean firstPage;
    public final boolean appendItems;
    /** Whether the articles are asked for with their summary. */
    public final boolean includeSummary;
    /** How the loaded batch becomes feed items; the makers may set another. */
    public ItemParser itemParser = ARTICLE_ITEMS;

    public BaseAdLoader(Context context, ImageLoader imageLoader, SectionKey sectionKey, Feed config,
            FeedController feedController, boolean firstPage, boolean appendItems, boolean includeSummary) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.sectionKey = sectionKey;
        this.config = config;
        this.feedController = feedController;
        this.firstPage = firstPage;
        this.appendItems = appendItems;
        this.includeSummary = includeSummary;
    }

    /** Adds the loader's path and query parameters to the request URI. */
    public abstract void buildUri(Uri.Builder builder);

    /** The feed items of a loaded batch; etag is the reply's entity tag. */
    public abstract List<FeedItem> loadItems(ArticleBatch batch, String etag) throws JSONException;
}
