package unnamed;

import android.view.ViewGroup;

import com.opera.android.feed.FeedGridAdapter;

/** The app's own (house) ads of a feed list. */
public final class HouseAds {
    private HouseAds() {
    }

    /**
     * The feed's holders of house ads (FeedAdFactory.buildAdDelegates), for the list's adapter;
     * inCarousel tells whether the list is a carousel. No item of the list is a house ad here, so it
     * gives no layout and no holder.
     */
    public static final class Delegate implements FeedDelegates.Adapters.Delegate {
        public final FeedGridAdapter adapter;
        public final boolean inCarousel;

        public Delegate(FeedGridAdapter adapter, boolean inCarousel) {
            this.adapter = adapter;
            this.inCarousel = inCarousel;
        }

        @Override
        public final int getItemViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
            return 0;
        }

        @Override
        public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
            return null;
        }
    }
}
