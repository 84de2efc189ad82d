package unnamed;

import com.opera.android.feed.FeedPage;

import java.util.Iterator;
import java.util.List;

public abstract class FeedPresenter<T extends StringHolder> implements FeedPageListener2 {
    public final ItemSource<T> dataSource;
    public final org.chromium.base.b<FeedItemObserver> observers = new org.chromium.base.b<>();
    public FeedPresenter<T>.FeedDataListener listenerAdapter;
    public boolean loadRequested;
    public boolean clearPending;

    public FeedPresenter(ItemSource<T> itemSource) {
        dataSource = itemSource;
    }

    /**
     * Only a newly added observer triggers anything. If a listener already exists, the observer
     * gets all items at once. Otherwise any pending clear is cancelled and one load is started,
     * with loadRequested keeping it to a single load.
     */
    @Override
    public final void onPageAdded(FeedPage.PageObserver observer) {
        if (observers.b(observer)) {
            if (listenerAdapter != null) {
                observer.setItems(dataSource.getAllItems());
                return;
            }
            clearPending = false;
            if (!loadRequested) {
                loadRequested = true;
                dataSource.runWhenLoaded(new SwitchRunnable(this, 21));
            }
        }
    }

    @Override
    public final void onPageRemoved(FeedPage.PageObserver observer) {
        org.chromium.base.b<FeedItemObserver> list = observers;
        // If the last observer leaves while a load is in flight, teardown is deferred through
        // clearPending. Otherwise the listener is detached immediately.
        if (list.c(observer) && list.isEmpty()) {
            if (loadRequested) {
                clearPending = true;
                return;
            }
            FeedPresenter<T>.FeedDataListener feedDataListener = listenerAdapter;
            if (feedDataListener != null) {
                dataSource.removeListener(feedDataListener);
                this.listenerAdapter = null;
            }
        }
    }

    public final class FeedDataListener implements ItemSource.Listener<T> {

        @Override
        public final void onItemLoaded(T t) {
            Iterator it = FeedPresenter.this.observers.iterator();
            while (((org.chromium.base.b.a) it).hasNext()) {
                ((FeedItemObserver) ((org.chromium.base.b.a) it).next()).onItemLoaded(t);
            }
        }

        @Override
        public final void onLoadFinished(boolean z) {
            FeedPresenter feedPresenter = FeedPresenter.this;
            // Every observer receives the whole list, not just the items from the latest batch.
            List allItems = feedPresenter.dataSource.getAllItems();
            Iterator it = feedPresenter.observers.iterator();
            while (((org.chromium.base.b.a) it).hasNext()) {
                ((FeedItemObserver) ((org.chromium.base.b.a) it).next()).onItemsLoaded(allItems, z);
            }
        }

        @Override
        public final void onError(int i) {
            FeedPresenter feedPresenter = FeedPresenter.this;
            int size = feedPresenter.dataSource.size();
            // Sends the last i items as added. With size 10 and i = 3 that is indices 7 up to 10.
            List items = feedPresenter.dataSource.getItems(size - i, size);
            Iterator it = feedPresenter.observers.iterator();
            while (((org.chromium.base.b.a) it).hasNext()) {
                ((FeedItemObserver) ((org.chromium.base.b.a) it).next()).onItemsAdded(items);
            }
        }
    }
}
