package unnamed;

import com.opera.android.feed.FeedPage;

import java.util.Iterator;
import java.util.List;

public abstract class FeedPresenter<T extends StringHolder> implements FeedPageListener2 {
    public final ItemSource<T> dataSource;
    public final org.chromium.base.b<FeedPage.Page> observers = new org.chromium.base.b<>();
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
    public final void onPageAdded(FeedPage.Page observer) {
        if (observers.b(observer)) {
            if (listenerAdapter != null) {
                observer.setItems((List) dataSource.getAllItems());
                return;
            }
            clearPending = false;
            if (!loadRequested) {
                loadRequested = true;
                dataSource.runWhenLoaded(this::onSourceLoaded);
            }
        }
    }

    @Override
    public final void onPageRemoved(FeedPage.Page observer) {
        org.chromium.base.b<FeedPage.Page> list = observers;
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

    /**
     * The source has loaded: if the last page left meanwhile (clearPending) the source stays
     * unobserved; otherwise the presenter listens to it and fills its pages.
     */
    public final void onSourceLoaded() {
        loadRequested = false;
        if (clearPending) {
            clearPending = false;
            return;
        }
        listenerAdapter = new FeedDataListener();
        dataSource.addListener(listenerAdapter);
        showAllItems();
    }

    /** Every page shows the source's items. */
    public final void showAllItems() {
        List items = dataSource.getAllItems();
        Iterator it = observers.iterator();
        while (it.hasNext()) {
            ((FeedPage.Page) it.next()).setItems(items);
        }
    }

    public final class FeedDataListener implements ItemSource.ItemSourceListener<T> {

        @Override
        public final void onItemLoaded(T t) {
            // The page shows the source's items, the loaded one among them.
            showAllItems();
        }

        @Override
        public final void onLoadFinished(boolean z) {
            // Every page receives the whole list, not just the items from the latest batch.
            showAllItems();
        }

        @Override
        public final void onItemsAppended(int i) {
            // The source's items as they stand, the appended ones among them.
            showAllItems();
        }
    }
}
