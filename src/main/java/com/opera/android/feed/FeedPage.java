package com.opera.android.feed;

import unnamed.FeedPresenter;
import unnamed.FeedRefreshController;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.LocationItem;
import unnamed.FeedItem;
import unnamed.ItemViewHolder2;
import unnamed.OrientationMonitor;
import unnamed.ViewTypeRegistry;

/**
 * One page of the feed pager: the list of one feed category. Its state tells whether the list is
 * empty (0), loading its first items (1) or refreshing items already shown (2); the page's content
 * hears every change through its state listener.
 */
public class FeedPage {
    /**
     * Shared by the header controller and the pager adapter: the page holder the header follows
     * (FeedController2 registers its registrar on the owner's header state).
     */
    public static class Controller extends FeedHeaderListener {
        public Controller() {
            super(new FeedHeaderListener.Owner());
        }
    }

    /** Holds the page that the start page header follows. */
    public interface Listener {
    }

    /** A page that a presenter fills with items. */
    public interface Page {
        void setItems(List<? extends FeedItem> items);

        /** Hears a page's state changes. */
        interface Listener {
            default void onPageStateChanged(FeedPage page, int state, boolean userInitiated) {
            }
        }
    }

    public final LocationItem category;
    public final RecyclerView recyclerView;
    public final PageAdapter adapter;
    /** Which holder type each layout view type of this page's list was made into. */
    public final ViewTypeRegistry.Table viewTypes = new ViewTypeRegistry.Table();
    /** Hints about the news are shown on the top news page only. */
    public final boolean showHints;
    public int state;
    public boolean removed;
    public Page.Listener stateListener;
    /** The presenter whose items fill this page, when one does (StatelessCallback kind 0 reloads it). */
    public FeedPresenter presenter;

    public FeedPage(Context context, LocationItem category, OrientationMonitor orientation) {
        this.category = category;
        this.showHints = "topnews".equals(category.getId());
        this.adapter = new PageAdapter(this, orientation);
        this.recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** Moves the page to the given state and tells its content to load for it. */
    public final void reload(int newState, boolean userInitiated) {
        state = newState;
        if (stateListener != null) {
            stateListener.onPageStateChanged(this, newState, userInitiated);
        }
    }

    /** Loads again for the current state: the first items when empty, newer ones otherwise. */
    public final void refresh() {
        reload(adapter.getItemCount() > 0 ? 2 : 1, false);
    }

    /** The page was brought into view from the header: its list starts at the top. */
    public final void onScrolledTo() {
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(0);
    }

    /** Tells the cards on screen whether the page is the one in use. */
    public final void setActive(boolean active) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ItemViewHolder2) {
                ((ItemViewHolder2) holder).setActive(active);
            }
        }
    }

    /** The start page goes: the page takes no more loads and its list lets go of its cards. */
    public final void destroy() {
        setRemoved(true);
        recyclerView.setAdapter(null);
    }

    /** A removed page gets no further loads; it stays listed until the pager drops it. */
    public final void setRemoved(boolean isRemoved) {
        removed = isRemoved;
        if (isRemoved) {
            stateListener = null;
            if (feed != null) {
                feed.getPresenter().onPageRemoved(itemsPage);
                // Its sections let go of the feed's loader and trackers.
                adapter.onDestroy();
            }
            if (refreshHost != null) {
                refreshHost.refreshListeners.removeListener(refreshListener);
            }
        }
    }

    /**
     * A scheduled reload of a feed: scheduled holds the pending run until it starts, refreshing is
     * true while the feed reloads, and the listener hears of a successful reload.
     */
    public static final class RefreshTask {
        public interface Feed {
            boolean reload(boolean force);
        }

        public interface Listener {
            void onReloaded();
        }

        public final Feed feed;
        public final Listener listener;
        public Runnable scheduled;
        public boolean refreshing;

        public RefreshTask(Feed feed, Listener listener) {
            this.feed = feed;
            this.listener = listener;
        }
    }

    /** The colours favorites are drawn with over the page's wallpaper (SwitchingCallbackAdapter kind 1). */
    public final unnamed.MutableState<unnamed.FavoriteColors> favoriteColors = new unnamed.MutableState<>(null);
    /** The root view whose background is the page's wallpaper. */
    public com.opera.android.browser.OperaPageRootView rootView;
    /** Where this page's hints are shown over its list (LiveScoreSection's hints); set by the view that hosts them, null until then. */
    public unnamed.HintHost stateSource;
    /** The audio player of this page's news audio, null while the page plays none; ActionCallback5 kind 2 releases its player. */
    public AudioPlayerWrapper audioPlayerWrapper;

    /** Holds the player that plays a page's audio. */
    public static final class AudioPlayerWrapper {
        public final com.google.android.exoplayer2.Player controller;

        public AudioPlayerWrapper(com.google.android.exoplayer2.Player controller) {
            this.controller = controller;
        }
    }
    /** Follows a page's scrolling and is told when the page's list starts or stops clipping to its padding. */
    public abstract static class ScrollObserver {
        public final FeedPage page;

        public ScrollObserver(FeedPage page) {
            this.page = page;
        }

        public abstract void onClipChanged();
    }

    /** The pull-to-refresh of the page that shows this list; null until the page is attached. */
    public FeedRefreshController refreshHost;
    /** Reloads this page's list when a refresh starts (FeedStartPage.startRefresh). */
    public FeedRefreshController.RefreshListener refreshListener;

    /** The app config the pages load with; the pager hands its own to each page it refreshes (CallbackDispatcher kind 8). */
    public unnamed.AppConfig pageConfig;

    /** The section that lays out this page's items, and the feed they are fetched through; null for no feed mode. */
    public LiveScoreSection section;
    public FeedBinder feed;
    public FeedErrorDelegate errorDelegate;
    /** This page as the feed's presenter fills it. */
    public Page itemsPage;

    /**
     * Resolves the page's section (the feed mode's factory's createPage) and its feed (createHelper, one per category
     * in the feed controller's cache). The feed's presenter fills the page; each state change fetches: a reload of
     * shown items with the category's key (the fetch replaces them), any other without. A failed fetch shows the
     * error item, the next success takes it away, and either ends a pull-to-refresh; a pull reloads the page.
     */
    public final void resolve(com.opera.android.BrowserActivity activity, unnamed.BrowserEventSink eventSink, unnamed.TaskExecutor executor) {
        FeedController feeds = com.opera.android.OperaApplication.from(activity).getFeedController();
        section = (LiveScoreSection) feeds.resolveFeed(category, new unnamed.FeedSourceFactory(feeds, activity, pageConfig, this, null, eventSink, executor));
        if (section == null) {
            return;
        }
        adapter.addFactory(section);
        feed = (FeedBinder) feeds.feedCache.computeIfAbsent(category.getId(), id -> feeds.resolveFeed(category,
                (mode, forTopNews) -> ((FeedController.FeedPageFactory) feeds.sourceFeeds.get(mode)).createHelper(feeds, forTopNews, category)));
        errorDelegate = new FeedErrorDelegate(adapter, feed.getLoader(), this, new unnamed.ViewTaskRunnable(this, 18));
        adapter.addFactory(errorDelegate);
        itemsPage = items -> adapter.replaceItems((List) items);
        feed.getPresenter().onPageAdded(itemsPage);
        unnamed.StringHolder refreshKey = new unnamed.StringHolder();
        refreshKey.value = category.getId();
        FeedLoader.LoadCallback result = new FeedLoader.LoadCallback() {
            @Override
            public void onError(FeedLoader.Cancellable task, Exception e) {
                errorDelegate.hasError = true;
                done();
            }

            @Override
            public void onSuccess(FeedLoader.Cancellable task) {
                errorDelegate.hasError = false;
                done();
            }

            private void done() {
                errorDelegate.updateErrorItem();
                if (refreshHost != null) {
                    refreshHost.refreshLayout.setRefreshing(false);
                }
            }
        };
        refreshListener = () -> reload(adapter.getItemCount() > 0 ? 2 : 1, true);
        if (refreshHost != null) {
            refreshHost.refreshListeners.addListener(refreshListener);
        }
        stateListener = new Page.Listener() {
            @Override
            public void onPageStateChanged(FeedPage page, int state, boolean userInitiated) {
                feed.fetch(page, state == 2 ? refreshKey : null, new FeedLoader.LoadCallback.DelegatingCallback(result));
            }
        };
    }
}
