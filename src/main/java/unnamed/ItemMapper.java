package unnamed;

import java.util.ArrayList;

/**
 * A feed source whose one item is made from a cached value (NewsFeedSource maps the local news
 * selection this way). A refresh observes the holder; each value heard becomes the feed's item,
 * made by the factory, while the item shown is kept as long as the factory says it still matches
 * the new value. A null value gives an empty feed; a dropped value invalidates the feed.
 *
 * @param <T> type of the cached value
 */
public final class ItemMapper<T> extends LifecycleRefresher<FeedItem> {

    /** Makes a feed item from a value, and tells whether an item already stands for a value. */
    public interface Factory {
        FeedItem create(Object value);

        boolean matches(FeedItem item, Object value);
    }

    public final CachedValueHolder<T> holder;
    public final Factory factory;
    /**
     * The observer of the refresh in progress or of the last one. The holder keeps its observers
     * weakly, so this field keeps it alive; observers that are no longer current do nothing.
     */
    private Observer2<T> observer;
    /* nullable */
    public FeedItem item;

    public ItemMapper(CachedValueHolder<T> holder, Factory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    @Override
    public final void startRefresh(Object key) {
        Observer2<T> current = new Observer2<T>() {
            @Override
            public void onChanged(T value) {
                if (observer == this) {
                    deliver(value);
                }
            }

            @Override
            public void onCleared() {
                if (observer == this) {
                    observer = null;
                    if (listener != null) {
                        listener.onInvalidated();
                    }
                }
            }
        };
        this.observer = current;
        // A value already loaded is heard at once, inside observe().
        this.holder.observe(current);
    }

    @Override
    public final void stopRefresh() {
        this.observer = null;
    }

    public final void deliver(T value) {
        ArrayList<FeedItem> items = new ArrayList<>();
        if (value == null) {
            this.item = null;
        } else {
            if (this.item == null || !this.factory.matches(this.item, value)) {
                this.item = this.factory.create(value);
            }
            items.add(this.item);
        }
        if (this.listener != null) {
            this.listener.setItems(items);
            this.listener.finishLoad(true, false);
        }
    }
}
