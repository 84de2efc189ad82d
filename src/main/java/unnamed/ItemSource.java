package unnamed;

import java.util.List;

/**
 * Feed item source. Listeners are registered as FeedPresenter.FeedDataListener, not as
 * ItemSourceListener.
 */
public interface ItemSource<T extends StringHolder> {
    void setItems(List items);

    void addItems(List items);

    List<T> getAllItems();

    List<T> getItems(int start, int end);

    /** All the items (as getAllItems). */
    default List<T> getItems() {
        return getAllItems();
    }

    int size();

    void refresh();

    void addListener(FeedPresenter.FeedDataListener itemSourceListener);

    void removeListener(FeedPresenter.FeedDataListener itemSourceListener);

    void invalidate();

    void runWhenLoaded(Runnable runnable);

    /** What is known of an item: its name. */
    final class ItemInfo {
        public final String name;

        public ItemInfo(String name) {
            this.name = name;
        }
    }

    /** A menu item: shown when isVisible(), run when picked. */
    interface Item {
        boolean isVisible();

        void run();
    }

    interface ItemSourceListener<T extends StringHolder> {
        void onLoadFinished(boolean isSuccess);

        /** count items were appended to the source (ArticleStore.appendItems). */
        void onItemsAppended(int count);

        void onItemLoaded(T uId);
    }
}
