package unnamed;

import java.util.List;

/** Receives the items of a feed load page by page, or hears that it failed. */
public interface ResultCallback5<T> {
    /** Items of a refreshed feed. */
    void addArticles(List<T> items);

    /** Items loaded after those shown (the next page). */
    void addLoadedArticles(List<T> items);

    void onFailure();
}
