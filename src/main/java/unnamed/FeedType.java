package unnamed;

/** The news feed kinds the app can show. */
public enum FeedType {
    NewsFeed,
    Discover,
    Ofeed
}
