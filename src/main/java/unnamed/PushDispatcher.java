package unnamed;

/** Where a timed push listener hands pushed content on; TimedPushListener only stores it. */
public interface PushDispatcher {
    /** The current news feed state (a NewsFeed.State). */
    Object current();
}
