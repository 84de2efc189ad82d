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

    int size();

    void refresh();

    void addListener(FeedPresenter.FeedDataListener itemSourceListener);

    void removeListener(FeedPresenter.FeedDataListener itemSourceListener);

    void invalidate();

    void runWhenLoaded(Runnable runnable);

    interface ItemSourceListener<T extends StringHolder> {
        void onLoadFinished(boolean isSuccess);

        /**
         * Errors carry a message resource id rather than text.
         */
        void onError(int errorMessageId);

        void onItemLoaded(T uId);
    }
}
