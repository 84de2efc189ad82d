package unnamed;

import com.opera.android._ads.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The news pages opened from the feed, by URL, and the interstitial ads waiting to be shown when
 * such a page is left (PageLoadTracker takes each entry once).
 */
public final class ArticlePageStore {
    public final Map<String, FeedItemData> pages = new HashMap<>();
    public final Map<String, AdLoader.Priority> pendingAds = new HashMap<>();
}
