package unnamed;

import android.net.Uri;

/** Start page URLs that open the news feed at a category (read back by FeedController3's factory). */
public final class TopNewsUtils {
    private TopNewsUtils() {
    }

    /** The start page showing the category of the mode's feed; a mode without a feed gives no backend. */
    public static String getUrl(FeedMode mode, String category) {
        Uri.Builder builder = Uri.parse(UrlUtils.buildUiUrl("startpage")).buildUpon();
        String backend = mode == FeedMode.NewsFeed ? "newsfeed" : mode == FeedMode.Discover ? "discover"
                : mode == FeedMode.Ofeed ? "ofeed" : null;
        if (backend != null) {
            builder.appendQueryParameter("newsBackend", backend);
        }
        builder.appendQueryParameter("newsCategory", category);
        return builder.build().toString();
    }
}
