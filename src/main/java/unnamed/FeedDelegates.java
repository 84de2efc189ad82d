package unnamed;

import android.view.LayoutInflater;
import android.view.View;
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

        /** The kind of one item class shown with one layout in every orientation and span. */
        public static LayoutDelegate of(Class<?> itemClass, int layout, Converter2 creator) {
            return new LayoutDelegate(itemClass, layout, layout, layout, creator);
        }

        /**
         * The kind of one item class: its layouts in portrait, in landscape and in a list of
         * several columns; the creator makes the holder of an inflated layout.
         */
        public static final class LayoutDelegate implements Delegate {
            public final Class<?> itemClass;
            public final int portraitLayout;
            public final int landscapeLayout;
            public final int multiSpanLayout;
            public final Converter2 creator;

            public LayoutDelegate(Class<?> itemClass, int portraitLayout, int landscapeLayout, int multiSpanLayout, Converter2 creator) {
                this.itemClass = itemClass;
                this.portraitLayout = portraitLayout;
                this.landscapeLayout = landscapeLayout;
                this.multiSpanLayout = multiSpanLayout;
                this.creator = creator;
            }

            @Override
            public final int getItemViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
                if (!itemClass.isInstance(item)) {
                    return 0;
                }
                // A list of more than one column (defaultLayout above 1) shows the multi-span layout.
                if (state.defaultLayout > 1) {
                    return multiSpanLayout;
                }
                return state.portrait ? portraitLayout : landscapeLayout;
            }

            @Override
            public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
                if (viewType != portraitLayout && viewType != landscapeLayout && viewType != multiSpanLayout) {
                    return null;
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return (ItemViewHolder2) creator.apply(view);
            }
        }

        /** The ad kinds in the order they were added: the first that knows an item or layout answers. */
        public static final class FeedAdapterDelegate implements Delegate, FeedDelegate.Registry.Default {
            public final ArrayList<Delegate> delegates = new ArrayList<>();

            public final void add(Delegate delegate) {
                delegates.add(delegate);
            }

            /**
             * An ad list's registry (AdsPlacementController.placementConfig): asked for the ads
             * feature when ads become enabled. Every ad kind's holders are already added here, so
             * there is nothing more to set up.
             */
            @Override
            public final void requestFeature(Class<?> feature) {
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
