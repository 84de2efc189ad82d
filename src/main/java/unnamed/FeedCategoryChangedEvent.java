package unnamed;

/** Posted on the event bus when the news feed's shown category changes. */
public final class FeedCategoryChangedEvent {
}
