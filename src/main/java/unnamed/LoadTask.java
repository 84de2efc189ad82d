package unnamed;

/**
 * Listens to a load: to a news feed load (started, progress, error, cancelled, finished, reset) or
 * to the loading of the current page (shown, loading, read progress, closed). A listener overrides
 * what it needs.
 */
public interface LoadTask {

    default void onStarted(FeedItemData data) {
    }

    default void onCancelled() {
    }

    default void onProgress(boolean category, boolean loadKind) {
    }

    default void onError(int error) {
    }

    default void onFinished(FeedItemData data, DeepLinkRouter router, boolean link) {
    }

    default void onReset() {
    }

    /**
     * A page was opened in the current tab: the page's item, how it was opened (External when the
     * tab was opened from outside, else Link) and the tab's referrer (PageLoadTracker). Its own
     * event, not onFinished: the third value is the referrer string.
     */
    default void onPageOpened(FeedItemData page, DeepLinkRouter reason, String referrer) {
    }

    default void onPageShown() {
    }

    default void onPageClosed() {
    }

    default void onLoadingChanged(boolean loading, boolean pending) {
    }

    default void onReadProgress(int progress) {
    }

    /** The current page's article item was loaded (PageLoadTracker's article callback). */
    default void onLoaded(FeedItemData data) {
    }
}
