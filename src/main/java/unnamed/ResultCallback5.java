package unnamed;

import java.util.List;

/** Receives the items of a refreshed feed, or hears that the load failed. */
public interface ResultCallback5<T> {
    /** Items of a refreshed feed. */
    void addArticles(List<T> items);

    void onFailure();
}
