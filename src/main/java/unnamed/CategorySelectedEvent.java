package unnamed;

/**
 * Asks the news feed page to show a category (FeedStartPage.CategoryEventSubscriber): the backend
 * and id of the category, whether to scroll to it, and the origin of the request, which the page
 * reports first.
 */
public final class CategorySelectedEvent {
    public final String origin;
    public final FeedBackend backend;
    public final String categoryId;
    public final boolean scroll;

    public CategorySelectedEvent(String origin, FeedBackend backend, String categoryId, boolean scroll) {
        this.origin = origin;
        this.backend = backend;
        this.categoryId = categoryId;
        this.scroll = scroll;
    }
}
