/*
 * Feed adapter that places one favorites grid row into the news feed and builds its view holder.
 * onItemsChanged asks the FeedOrderPolicy where the row goes, getViewType picks the layout, and
 * createViewHolder inflates it and wraps it in a holder that owns an
 * EditableFavoritesUiController. The holder's onShow, onHide and onDestroy then start, pause and
 * tear down that controller.
 */
package com.opera.android.favorites;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedOrderPolicy;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.FavoritesRefreshTask;
import unnamed.FeedItem;
import unnamed.CompositeAdapter;
import unnamed.FavoriteItemStyle;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.LifecycleViewHolder;
import unnamed.LongClickHelper;
import unnamed.NewsDataSource;
import unnamed.NonNullLiveData;
import unnamed.SystemUtils;
import unnamed.ViewUtils;

public final class FavoritesFeedItemFactory extends CompositeAdapter.FeedAdapter {
    /**
     * Marker item with no data. Its class is what the base adapter and findInsertPosition are
     * given.
     */
    public static final class FavoritesFeedItem extends FeedItem.Base {
        public FavoritesFeedItem() {}
    }

    public static final class FavoritesFeedViewHolder extends LifecycleViewHolder {
        public final EditableFavoritesUiController controller;

        public FavoritesFeedViewHolder(View itemView, FeedScrollView scrollView, NewsDataSource reporter, SettingsManager settings,
                                       NonNullLiveData<FavoriteItemStyle> bridgeProvider, View.OnLongClickListener externalClickHandler) {
            super(itemView);
            final RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.grid);
            // The activity is looked up from the grid's context, and is null when the layout has
            // no grid view.
            BrowserActivity activity = (BrowserActivity) (recyclerView == null ? null : ViewUtils.findActivity(recyclerView.getContext()));
            controller = new EditableFavoritesUiController(activity, AppServices.getFavorites(), recyclerView,
                    scrollView, reporter, settings, bridgeProvider);
            new LongClickHelper(recyclerView, externalClickHandler);
        }

        @Override
        public final void onShow() {
            // editing guards the pair: repeated onShow calls post one refresh, and onHide stops
            // the touch helper only after a show.
            if (!controller.editing) {
                controller.editing = true;
                // The refresh is posted rather than run inline, so it happens after the current
                // main-thread task.
                MainThread.post(new FavoritesRefreshTask(controller));
            }
        }

        @Override
        public final void onHide() {
            final EditableFavoritesUiController controller = this.controller;
            if (controller.editing) {
                controller.editing = false;
                controller.touchHelper.stop();
            }
        }

        @Override
        public final void onDestroy() {
            // Detaches the controller from the view model observer, the grid's adapter and layout
            // manager, the fragment's listener list and the activity lifecycle.
            controller.viewModelProvider.removeObserver(controller.stateListener);
            controller.recyclerView.setAdapter(null);
            controller.adapter = null;
            controller.recyclerView.setLayoutManager(null);
            controller.fragment.listeners.remove(controller);
            final EditableFavoritesUiController.ActivityObserver activityObserver = controller.activityObserver;
            androidx.lifecycle.Lifecycle lifecycle = activityObserver.lifecycle;
            // Clearing lifecycle after removing the observer makes a repeated teardown skip this
            // step.
            if (lifecycle != null) {
                lifecycle.removeObserver(activityObserver);
                activityObserver.lifecycle = null;
            }
        }
    }

    public final FeedScrollView scrollView;
    public final FeedOrderPolicy feedAdapter;
    public final NewsDataSource reporter;
    public final SettingsManager settings;
    public final NonNullLiveData<FavoriteItemStyle> bridgeProvider;
    public final View.OnLongClickListener longClickListener;

    public FavoritesFeedItemFactory(FeedScrollView scrollView, FeedOrderPolicy feedAdapter, NewsDataSource reporter, SettingsManager settings, NonNullLiveData<FavoriteItemStyle> bridgeProvider, View.OnLongClickListener longClickListener) {
        super(FavoritesFeedItemFactory.FavoritesFeedItem.class);
        this.scrollView = scrollView;
        this.feedAdapter = feedAdapter;
        this.reporter = reporter;
        this.settings = settings;
        this.bridgeProvider = bridgeProvider;
        this.longClickListener = longClickListener;
    }

    @Override
    public final void onItemsChanged(int position, ArrayList<FeedItem> outPosition) {
        // The list parameter is the feed's item list, edited in place. A negative index from the
        // policy leaves the row out.
        int insertAt = this.feedAdapter.findInsertPosition(FavoritesFeedItem.class, outPosition, position);
        if (insertAt < 0) {
            return;
        }
        outPosition.add(insertAt, new FavoritesFeedItem());
    }

    @Override
    public final int getViewType(FeedItem feedItem, int position, CompositeAdapter.ItemState itemState) {
        // The layout resource id doubles as the view type, and ARC devices get the Chromebook
        // layout.
        return SystemUtils.isArcDevice() ? R.layout.chromebook_feed_item_favorites : R.layout.feed_item_favorites;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int layout, ViewGroup parent) {
        // Only the two favorites layouts are handled; any other type returns null.
        if (layout == R.layout.feed_item_favorites || layout == R.layout.chromebook_feed_item_favorites) {
            View child = FeedRecyclerView.inflateView(parent, layout, 0);
            return new FavoritesFeedViewHolder(child, scrollView, reporter, settings, bridgeProvider, longClickListener);
        }
        return null;
    }
}
