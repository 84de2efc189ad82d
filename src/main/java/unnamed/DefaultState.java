package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's default item source (AppStateProviderFactory kind 0): an in-memory list of items.
 * Every change tells the registered listeners; a refresh ends a load, so runnables waiting for
 * the first load run then (at once when it has already happened).
 */
public final class DefaultState implements ItemSource<StringHolder> {
    public final List<StringHolder> items = new ArrayList<>();
    public final List<FeedPresenter.FeedDataListener> listeners = new ArrayList<>();
    public final List<Runnable> pendingOnLoad = new ArrayList<>();
    public boolean loaded;

    @Override
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        finishLoad();
    }

    @Override
    public void addItems(List items) {
        this.items.addAll(items);
        for (FeedPresenter.FeedDataListener listener : new ArrayList<>(listeners)) {
            listener.onItemsAppended(items.size());
        }
    }

    @Override
    public List<StringHolder> getAllItems() {
        return new ArrayList<>(items);
    }

    @Override
    public List<StringHolder> getItems(int start, int end) {
        return new ArrayList<>(items.subList(Math.max(0, start), Math.min(end, items.size())));
    }

    @Override
    public int size() {
        return items.size();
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
        items.clear();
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
