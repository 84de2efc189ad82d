package unnamed;

/**
 * Follows the article a feed opens as the feed's load events arrive (LoadTask): the article
 * opened and its load started (onStarted), loaded (onFinished), cancelled or reset. Subclasses
 * (the news backend's report, the viewport tracker) override the item hooks they need; the
 * article's read progress (onProgress) and its showing (onItemShown) are told by whoever measures
 * them.
 */
public abstract class ItemLoadTask implements LoadTask {
    /** Set when the current load was cancelled; a new start clears it. */
    public boolean cancelled;
    /** The article being opened, kept once it has loaded. */
    public FeedItemData currentItem;

    public void onItemOpened(FeedItemData item) {
    }

    public void onLoadStarted() {
    }

    /** Keeps the loaded article as the current one. */
    public void onItemLoaded(FeedItemData item, DeepLinkRouter router, boolean found) {
        currentItem = item;
    }

    public void onProgress(FeedItemData item, long durationMs, int percent) {
    }

    public void onItemShown(FeedItemData item, long loadTimeMs, int timeInViewport) {
    }

    @Override
    public void onStarted(FeedItemData data) {
        cancelled = false;
        currentItem = data;
        onItemOpened(data);
        onLoadStarted();
    }

    @Override
    public void onCancelled() {
        cancelled = true;
    }

    @Override
    public void onFinished(FeedItemData data, DeepLinkRouter router, boolean link) {
        onItemLoaded(data, router, link);
    }

    @Override
    public void onReset() {
        currentItem = null;
    }
}
