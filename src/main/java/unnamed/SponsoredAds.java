package unnamed;

import android.view.ViewGroup;

import com.opera.android.feed.FeedGridAdapter;

/** The sponsored ads of a feed list. */
public final class SponsoredAds {
    private SponsoredAds() {
    }

    /**
     * The feed's holders of sponsored ads (FeedAdFactory.buildAdDelegates), for the list's adapter.
     * No item of the list is a sponsored ad here, so it gives no layout and no holder.
     */
    public static final class Delegate implements FeedDelegates.Adapters.Delegate {
        public final FeedGridAdapter adapter;

        public Delegate(FeedGridAdapter adapter) {
            this.adapter = adapter;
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
