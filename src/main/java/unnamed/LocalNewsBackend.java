package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local news (Discover) backend of the news facade (FeedMode ordinal 1). Beside the shared
 * cookie store and HTTP client of the news backends it keeps the Discover categories the start
 * page shows and the ones the user selected (selectionStore, written by the pages settings), and
 * publishes them with the news edition the recommendations selected as a FilteredItems
 * (feedSource, read by PagesProviderImpl's Discover pages).
 */
public final class LocalNewsBackend extends HttpCookieStoreBase {

    /** Hears that the Discover selection changed. */
    public interface Listener {
        void onSelectionChanged(FilteredItems items);
    }

    /** The listener told of selection changes; the facade clears it when it makes a backend. */
    public static Listener listener;

    public static void setListener(Listener newListener) {
        listener = newListener;
    }

    public final RecommendationLoader feedStore;
    public final LocalFeedCallback callback;
    public final ImageUrlBuilder imageUrls;
    public final SelectionStore selectionStore = new SelectionStore();
    public final FeedSource feedSource;

    public LocalNewsBackend(Context context, TaskExecutor taskExecutor, NetworkStateNotifier notifier,
            RecommendationLoader feedStore, LocalFeedCallback callback, ImageProvider images) {
        super(context, taskExecutor, notifier, new DefaultFeedFactory());
        this.feedStore = feedStore;
        this.callback = callback;
        this.imageUrls = new ImageUrlBuilder(images);
        this.feedSource = new FeedSource(notifier);
    }

    /** The categories shown on the start page, in their order, and those the user selected. */
    public final class SelectionStore {
        public final ArrayList<ItemKey> displayed = new ArrayList<>();
        public final HashSet<ItemKey> selected = new HashSet<>();
        public SelectionSource source;

        /** Keeps the new selection and reloads the published feed value with it. */
        public final void updateSelection(Set<ItemKey> selectedKeys, List<ItemKey> displayedKeys, SelectionSource selectionSource) {
            displayed.clear();
            displayed.addAll(displayedKeys);
            selected.clear();
            selected.addAll(selectedKeys);
            source = selectionSource;
            feedSource.clear();
            feedSource.observe(null);
        }
    }

    /**
     * The Discover feed's value: the edition the recommendations selected as owner, the shown
     * categories, and among them the selected ones. Each load subscribes to the recommendations.
     */
    public final class FeedSource extends CachedValueHolder<FilteredItems> {

        public FeedSource(NetworkStateNotifier notifier) {
            super(notifier);
        }

        public final class Subscriber implements CachedValueHolder.Cancelable, Observer2<LabelSource> {
            public final CachedValueHolder.Callback2<FilteredItems> sink;
            public boolean cancelled;

            public Subscriber(CachedValueHolder.Callback2<FilteredItems> sink) {
                this.sink = sink;
                feedStore.observe(this);
            }

            @Override
            public final void cancel() {
                cancelled = true;
            }

            @Override
            public final void onCleared() {
                FeedSource.this.clear();
            }

            @Override
            public final void onChanged(LabelSource labels) {
                if (cancelled) {
                    return;
                }
                if (labels == null) {
                    sink.onResult(null);
                    return;
                }
                FilteredItems items = new FilteredItems(labels.selected,
                        new ArrayList<>(selectionStore.displayed), null,
                        (Collection) new HashSet<>(selectionStore.selected));
                sink.onResult(items);
                if (listener != null) {
                    listener.onSelectionChanged(items);
                }
            }
        }

        @Override
        public final CachedValueHolder.Cancelable load(CachedValueHolder.Callback2<FilteredItems> sink) {
            return new Subscriber(sink);
        }
    }

    @Override
    public final String getStorageName() {
        // Runs inside the base constructor: a constant, as the other news backends use.
        return "LocalNews";
    }

    @Override
    public final String resolve(String k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove(String k) {
    }

    @Override
    public final FeedItemData createRequest(String k) {
        return null;
    }

    @Override
    public final void reset() {
        selectionStore.displayed.clear();
        selectionStore.selected.clear();
        feedSource.clear();
    }
}
