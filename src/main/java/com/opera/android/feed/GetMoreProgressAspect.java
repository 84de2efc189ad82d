/*
 * Feeds a single loading-indicator item into the composite feed adapter and keeps its state in
 * step with the FeedLoader. The constructor registers the aspect as a Refresher on the loader, and
 * onDestroy unregisters it. onItemsChanged appends the item when the list is rebuilt, and
 * refresh() replaces it when the loader reports a change. In both paths the item counts as loading
 * only while the loader is loading for this aspect's source and the adapter already holds a
 * FeedRequestKey item.
 */
package com.opera.android.feed;

import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.custom_views.PullSpinner;

import java.util.ArrayList;

import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.ThemeColors;
import unnamed.ViewUtils;

/**
 * Shows Progress indicator item when more feed items are being loaded.
 */
public final class GetMoreProgressAspect extends CompositeAdapter.FeedAdapter implements FeedLoader.Refresher {
    /**
     * The progress indicator item.
     */
    public static final class GetMoreProgressItem extends FeedItem.Base implements FeedPolicy.FeedPolicyCallback {
        /**
         * Fixed at construction; a change in loading state arrives as a new item rather than as a
         * change to this one.
         */
        public final boolean loading;

        public GetMoreProgressItem(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * ViewHolder for GetMoreProgressItem.
     */
    public static final class GetMoreProgressViewHolder extends ItemViewHolder2 {
        public final PullSpinner spinner;

        public GetMoreProgressViewHolder(View itemView) {
            super(itemView);

            spinner = itemView.findViewById(R.id.spinner);
            spinner.setColor(ThemeColors.getPrimaryColor(spinner.getContext()));
            spinner.initialize();
            // A theme change recolors the spinner with the new theme's primary color.
            ViewUtils.applyTheme(spinner, view -> spinner.setColor(ThemeColors.getPrimaryColor(view.getContext())));
        }

        @Override
        public void bind(FeedItem item, boolean itemChanged) {
            boolean loading = ((GetMoreProgressItem) item).loading;

            // Spinner state 2 while loading and 0 otherwise. INVISIBLE rather than GONE keeps the
            // row's space, so the list does not shift when loading stops.
            spinner.setState(loading ? 2 : 0);
            spinner.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void recycleItem() {
            // Resets to the idle state so a recycled holder never shows a spinning indicator
            // before its next bind.
            spinner.setState(0);
            spinner.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getSpacingType() {
            // Every progress item reports the same spacing type, -1.
            return -1;
        }
    }

    public final FeedLoader feedController;
    public final Object source;
    public final FeedGridAdapter adapter;

    public GetMoreProgressAspect(FeedLoader feedController, Object source, FeedGridAdapter adapter) {
        super(GetMoreProgressItem.class);

        this.feedController = feedController;
        this.source = source;
        this.adapter = adapter;

        // Pairs with removeListener in onDestroy; without that call the loader would go on holding
        // this aspect and calling refresh() after it is destroyed.
        feedController.addListener(this);
    }

    /* FeedAdapter */

    @Override
    public void onItemsChanged(int origin, ArrayList<FeedItem> destination) {
        // Only origin 0 adds the item, and it goes after whatever destination already holds.
        if (origin == 0) {
            destination.add(new GetMoreProgressItem(feedController.isLoading(source)
                    && adapter.containsType(FeedRequestKey.class)));
        }
    }

    @Override
    public int getViewType(FeedItem item, int itemType, CompositeAdapter.ItemState state) {
        return R.layout.recommendations_get_more_progress;
    }

    @Override
    public ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        // Only the progress layout is handled; any other view type yields null.
        if (viewType == R.layout.recommendations_get_more_progress) {
            View view = FeedRecyclerView.inflateView(parent, viewType, 0);
            return new GetMoreProgressViewHolder(view);
        }

        return null;
    }

    @Override
    public void onDestroy() {
        feedController.removeListener(this);
    }

    /* Refresher */

    @Override
    public void refresh() {
        // Same condition as onItemsChanged, so a rebuild and a refresh agree. For example, a
        // loading source with no FeedRequestKey item in the adapter still yields a non-loading
        // item.
        GetMoreProgressItem item = new GetMoreProgressItem(feedController.isLoading(source)
                && adapter.containsType(FeedRequestKey.class));
        adapter.replaceItem(item, item);
    }
}
