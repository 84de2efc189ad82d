package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An item source whose items live in its store (RunnableTask2 kind 13 reads store.getItems() to
 * tell whether the source is empty). Every change tells the registered listeners; a refresh ends
 * a load, so runnables waiting for the first load run then (at once when it has already happened).
 */
public final class ItemSourceImpl implements ItemSource<StringHolder> {
    /** The source's items, in order. */
    public static final class Store {
        public final List<StringHolder> items = new ArrayList<>();

        public final List<StringHolder> getItems() {
            return items;
        }
    }

    public final Store store = new Store();
    public final List<FeedPresenter.FeedDataListener> listeners = new ArrayList<>();
    public final List<Runnable> pendingOnLoad = new ArrayList<>();
    public boolean loaded;

    @Override
    public void setItems(List items) {
        store.items.clear();
        store.items.addAll(items);
        finishLoad();
    }

    @Override
    public void addItems(List items) {
        store.items.addAll(items);
        for (FeedPresenter.FeedDataListener listener : new ArrayList<>(listeners)) {
            listener.onItemsAppended(items.size());
        }
    }

    @Override
    public List<StringHolder> getAllItems() {
        return new ArrayList<>(store.items);
    }

    @Override
    public List<StringHolder> getItems(int start, int end) {
        return new ArrayList<>(store.items.subList(Math.max(0, start), Math.min(end, store.items.size())));
    }

    @Override
    public int size() {
        return store.items.size();
    }

    @Override
    public void refresh() {
        finishLoad();
    }

    @Override
    public void addListener(FeedPresenter.FeedDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(FeedPresenter.FeedDataListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void invalidate() {
        loaded = false;
        store.items.clear();
        for (FeedPresenter.FeedDataListener listener : new ArrayList<>(listeners)) {
            listener.onLoadFinished(true);
        }
    }

    @Override
    public void runWhenLoaded(Runnable runnable) {
        if (loaded) {
            runnable.run();
        } else {
            pendingOnLoad.add(runnable);
        }
    }

    private void finishLoad() {
        loaded = true;
        for (FeedPresenter.FeedDataListener listener : new ArrayList<>(listeners)) {
            listener.onLoadFinished(true);
        }
        List<Runnable> waiting = new ArrayList<>(pendingOnLoad);
        pendingOnLoad.clear();
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }
}
