package unnamed;

/** Told when the start page feed reaches or leaves its bottom (BrowserActivity.feedBottomListener). */
public interface FeedBottomListener {
    void onFeedAtBottom(boolean atBottom);
}
