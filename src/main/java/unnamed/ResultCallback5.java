package unnamed;

import java.util.List;

/** Receives the items of a refreshed feed, or hears that the load failed. */
public interface ResultCallback5<T> {
    /** Items of a refreshed feed. */
    void addArticles(List<T> items);

    /** The same as addArticles (NewsFeedCallback2 hands a loaded feed on under this name). */
    default void onResult(List<T> items) {
        addArticles(items);
    }

    void onFailure();
}
