package com.opera.android.favorites;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.feed.FeedOrderPolicy;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

import unnamed.CompositeAdapter;
import unnamed.FavoriteItemStyle;
import unnamed.FeedItem;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.LifecycleViewHolder;
import unnamed.LongClickHelper;
import unnamed.NewsDataSource;
import unnamed.NonNullLiveData;
import unnamed.SponsoredStore;
import unnamed.SuggestionsLoader;
import unnamed.ViewUtils;

/**
 * Feed adapter that places the sponsored favorites section (the row SponsoredFavoritesUiController
 * runs, with its header) in the feed while the section is turned on; the row follows its loader's
 * state.
 */
public final class FavoritesSectionCard extends CompositeAdapter.FeedAdapter {
    public static final class Item extends FeedItem.Base {
        public Item() {}
    }

    public static final class SectionViewHolder extends LifecycleViewHolder {
        public final SponsoredFavoritesUiController controller;

        public SectionViewHolder(View itemView, SuggestionsLoader loader, SponsoredStore store, FeedScrollView scrollView,
                                 NewsDataSource reporter, SettingsManager settings, NonNullLiveData<FavoriteItemStyle> styleSource,
                                 View.OnLongClickListener longClickListener) {
            super(itemView);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.grid);
            SuggestedFavoritesHeader header = (SuggestedFavoritesHeader) itemView.findViewById(R.id.favorites_section_header);
            BrowserActivity activity = (BrowserActivity) ViewUtils.findActivity(itemView.getContext());
            controller = new SponsoredFavoritesUiController((LifecycleRegistry) activity.getLifecycle(), loader, recyclerView,
                    header, scrollView, activity.getFavoritesLayout(), reporter, store, settings, styleSource);
            new LongClickHelper(recyclerView, longClickListener);
        }

        /** Detaches the row from its loader's state, the layout settings, the style source and its grid. */
        @Override
        public final void onDestroy() {
            controller.loader.stateSource.removeObserver(controller.layoutListener);
            controller.setActive(false);
            controller.config.listeners.remove(controller);
            controller.styleSource.removeObserver(controller.refreshListener);
            controller.recyclerView.setAdapter(null);
        }
    }

    public final SuggestionsLoader loader;
    public final SponsoredStore store;
    public final FeedScrollView scrollView;
    public final FeedOrderPolicy order;
    public final NewsDataSource reporter;
    public final SettingsManager settings;
    public final NonNullLiveData<FavoriteItemStyle> styleSource;
    public final View.OnLongClickListener longClickListener;

    public FavoritesSectionCard(SuggestionsLoader loader, SponsoredStore store, FeedScrollView scrollView, FeedOrderPolicy order,
                                NewsDataSource reporter, SettingsManager settings, NonNullLiveData<FavoriteItemStyle> styleSource,
                                View.OnLongClickListener longClickListener) {
        super(Item.class);
        this.loader = loader;
        this.store = store;
        this.scrollView = scrollView;
        this.order = order;
        this.reporter = reporter;
        this.settings = settings;
        this.styleSource = styleSource;
        this.longClickListener = longClickListener;
    }

    @Override
    public final void onItemsChanged(int position, ArrayList<FeedItem> items) {
        int insertAt = order.findInsertPosition(Item.class, items, position);
        // A negative position from the order policy leaves the section out of the list.
        if (insertAt < 0) {
            return;
        }
        items.add(insertAt, new Item());
    }

    @Override
    public final int getViewType(FeedItem feedItem, int position, CompositeAdapter.ItemState itemState) {
        return R.layout.feed_item_favorites_section;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int layout, ViewGroup parent) {
        if (layout != R.layout.feed_item_favorites_section) {
            return null;
        }
        View view = FeedRecyclerView.inflateView(parent, layout, 0);
        return new SectionViewHolder(view, loader, store, scrollView, reporter, settings, styleSource, longClickListener);
    }
}
