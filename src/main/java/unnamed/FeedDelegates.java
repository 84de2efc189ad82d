package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The ad holder factories of a feed list (AdsFeedAdapter, FeedAdFactory.buildAdDelegates): each
 * ad kind gives the layout of the items it shows and makes the holders of that layout.
 */
public final class FeedDelegates {

    public static final class Adapters {

        /** One ad kind's holders. */
        public interface Delegate {
            /** The layout id of item at position; 0 when the item is not this kind's. */
            int getItemViewType(FeedItem item, int position, CompositeAdapter.ItemState state);

            /** A holder for a layout this kind gave, or null for any other. */
            ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent);
        }

        /** The ad kinds in the order they were added: the first that knows an item or layout answers. */
        public static final class FeedAdapterDelegate implements Delegate {
            public final ArrayList<Delegate> delegates = new ArrayList<>();

            public final void add(Delegate delegate) {
                delegates.add(delegate);
            }

            @Override
            public final int getItemViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
                for (Delegate delegate : delegates) {
                    int viewType = delegate.getItemViewType(item, position, state);
                    if (viewType != 0) {
                        return viewType;
                    }
                }
                return 0;
            }

            @Override
            public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
                for (Delegate delegate : delegates) {
                    ItemViewHolder2 holder = delegate.createViewHolder(viewType, parent);
                    if (holder != null) {
                        return holder;
                    }
                }
                return null;
            }
        }
    }
}
