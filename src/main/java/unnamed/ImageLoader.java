package unnamed;

import android.content.Context;

/**
 * The news feed backend's request context: the app context, the backend's HTTP client, whether
 * articles come with their summary (R.bool.feed_show_article_summary), and the feed's event
 * reporter, set once that is built (it needs this object first).
 */
public final class ImageLoader {
    public final Context context;
    public final ImageConfig client;
    public final boolean showArticleSummary;
    public FeedController feedController;

    public ImageLoader(Context context, ImageConfig client, boolean showArticleSummary) {
        this.context = context;
        this.client = client;
        this.showArticleSummary = showArticleSummary;
    }
}
