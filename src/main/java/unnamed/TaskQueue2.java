package unnamed;

/**
 * Posted on the EventBus when a news notification is opened (NewsAction.handle): show the news of
 * that feed backend in this category; forcedCategory tells whether the category must be shown
 * even when the user is elsewhere in the feed.
 */
public final class TaskQueue2 {
    public final FeedMode backend;
    public final String category;
    public final boolean forcedCategory;

    public TaskQueue2(FeedMode backend, String category, boolean forcedCategory) {
        this.backend = backend;
        this.category = category;
        this.forcedCategory = forcedCategory;
    }
}
