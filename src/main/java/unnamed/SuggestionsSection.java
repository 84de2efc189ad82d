package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.favorites.SuggestedFavoritesController2;
import com.opera.android.favorites.SuggestedFavoritesHeader;
import com.opera.android.feed.FeedOrderPolicy;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;

import java.util.ArrayList;

/**
 * Feed adapter that places the suggested sites section (the row SuggestedFavoritesController2 runs,
 * with its header) in the feed while suggested sites are turned on. Drags in the row are reported
 * to the activity's SuggestionState.
 */
public final class SuggestionsSection extends CompositeAdapter.FeedAdapter {
    public static final class Item extends FeedItem.Base {
        public Item() {}
    }

    public static final class SectionViewHolder extends LifecycleViewHolder {
        public final SuggestedFavoritesController2 controller;

        public SectionViewHolder(View itemView, SuggestionState dragState, SettingsManager settings,
                                 SuggestedSitesManager sitesManager, FeedScrollView scrollView, BrowserEventSink eventSink,
                                 NewsDataSource reporter, NonNullLiveData<FavoriteItemStyle> styleSource,
                                 View.OnLongClickListener longClickListener) {
            super(itemView);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.grid);
            SuggestedFavoritesHeader header = (SuggestedFavoritesHeader) itemView.findViewById(R.id.suggested_sites_section_header);
            BrowserActivity activity = (BrowserActivity) ViewUtils.findActivity(itemView.getContext());
            controller = new SuggestedFavoritesController2(settings, sitesManager, activity, recyclerView, scrollView, header,
                    dragState, eventSink, reporter, styleSource);
            new LongClickHelper(recyclerView, longClickListener);
        }

        /** Detaches the row from the layout settings, the style source and its grid. */
        @Override
        public final void onDestroy() {
            controller.layoutState.listeners.remove(controller);
            controller.sourceLiveData.removeObserver(controller.lifecycleObserver);
            controller.recyclerView.setAdapter(null);
        }
    }

    public final SuggestionState dragState;
    public final SettingsManager settings;
    public final SuggestedSitesManager sitesManager;
    public final FeedScrollView scrollView;
    public final FeedOrderPolicy order;
    public final BrowserEventSink eventSink;
    public final NewsDataSource reporter;
    public final NonNullLiveData<FavoriteItemStyle> styleSource;
    public final View.OnLongClickListener longClickListener;

    public SuggestionsSection(SuggestionState dragState, SettingsManager settings, SuggestedSitesManager sitesManager,
                              FeedScrollView scrollView, FeedOrderPolicy order, BrowserEventSink eventSink,
                              NewsDataSource reporter, NonNullLiveData<FavoriteItemStyle> styleSource,
                              View.OnLongClickListener longClickListener) {
        super(Item.class);
        this.dragState = dragState;
        this.settings = settings;
        this.sitesManager = sitesManager;
        this.scrollView = scrollView;
        this.order = order;
        this.eventSink = eventSink;
        this.reporter = reporter;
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
        return R.layout.feed_item_suggested_sites_section;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int layout, ViewGroup parent) {
        if (layout != R.layout.feed_item_suggested_sites_section) {
            return null;
        }
        View view = FeedRecyclerView.inflateView(parent, layout, 0);
        return new SectionViewHolder(view, dragState, settings, sitesManager, scrollView, eventSink, reporter, styleSource,
                longClickListener);
    }
}
