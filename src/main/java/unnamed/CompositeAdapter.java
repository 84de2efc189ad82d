package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One section of a FeedRecyclerView list (progress row, error row, onboarding cards, carousels,
 * flow messages ...). The list registers the section under its key, lets it add its own items
 * whenever items are listed from a position on, asks it for the view type (a layout id) of each
 * of its items and for a holder of that type, and passes on the list's active state.
 */
public interface CompositeAdapter {

    /** The section is registered under this key; an equal key replaces the earlier section. */
    Object getKey();

    /** Items were listed from position from on: the section may put its own items into items. */
    void onItemsChanged(int from, ArrayList<FeedItem> items);

    /** The layout id of item at position; 0 when the section has none for it. */
    int getViewType(FeedItem item, int position, ItemState state);

    /** A holder for a view type this section gave, or null for any other type. */
    ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent);

    /** The section was added to the list. */
    void onAttached();

    /** The list restores saved state: the section drops what it kept of the old list. */
    void reset();

    /** The list became active or inactive. */
    void onStateChanged(BooleanState state);

    void onDestroy();

    /** What a section may look at to choose an item's layout. */
    final class ItemState {
        public final boolean portrait;
        public final int defaultLayout;

        public ItemState(boolean portrait, int defaultLayout) {
            this.portrait = portrait;
            this.defaultLayout = defaultLayout;
        }
    }

    /**
     * A section for the items of one class (and its subclasses): its key is that class. The hooks
     * a section does not need change nothing.
     */
    abstract class FeedAdapter implements CompositeAdapter {
        public final Class itemClass;

        public FeedAdapter(Class itemClass) {
            this.itemClass = itemClass;
        }

        @Override
        public Object getKey() {
            return itemClass;
        }

        @Override
        public void onItemsChanged(int from, ArrayList<FeedItem> items) {
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void reset() {
        }

        @Override
        public void onStateChanged(BooleanState state) {
        }

        @Override
        public void onDestroy() {
        }
    }
}
