package com.opera.android.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.opera.android.BrowserActivity;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.SettingsManager;
import com.opera.api.Callback;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import unnamed.TaskExecutor;
import unnamed.BrowserEventSink;
import unnamed.LocationItem;
import com.opera.android.utilities.ImageLoader;
import unnamed.NewsToolbar;
import unnamed.NewsVisibilityProvider;

/**
 * The pages of the feed pager, one entry per feed category in the order of the toolbar tabs. A
 * page is made when the pager first shows its entry and destroyed when the pager drops it.
 */
public final class FeedPagerAdapter extends PagerAdapter implements FeedEnabledWatcher.FeedPagerHost {
    /** A category's place in the pager and its page once made. */
    public static final class Entry {
        public final LocationItem category;
        public FeedPage page;

        public Entry(LocationItem category) {
            this.category = category;
        }
    }

    public final BrowserActivity activity;
    public final NewsVisibilityProvider newsVisibility;
    public final NewsToolbar toolbar;
    public final BrowserEventSink eventSink;
    public final TaskExecutor articleOpener;
    public final ImageLoader imageLoader;
    public final SettingsManager settingsManager;
    public final NewsFacade newsFacade;
    public final FeedPage.Controller pageController;
    public final View.OnLongClickListener longClickListener;
    public final ArrayList<Entry> pages = new ArrayList<>();
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final FeedEnabledWatcher feedWatcher;
    public boolean visible;
    public boolean resumed;
    public int selectedPosition = -1;

    public FeedPagerAdapter(BrowserActivity activity, NewsVisibilityProvider newsVisibility, NewsToolbar toolbar,
            BrowserEventSink eventSink, TaskExecutor articleOpener, ImageLoader imageLoader,
            SettingsManager settingsManager, NewsFacade newsFacade, FeedPage.Controller pageController,
            View.OnLongClickListener longClickListener) {
        this.activity = activity;
        this.newsVisibility = newsVisibility;
        this.toolbar = toolbar;
        this.eventSink = eventSink;
        this.articleOpener = articleOpener;
        this.imageLoader = imageLoader;
        this.settingsManager = settingsManager;
        this.newsFacade = newsFacade;
        this.pageController = pageController;
        this.longClickListener = longClickListener;
        this.feedWatcher = new FeedEnabledWatcher(activity, this);
    }

    /** Runs the callback for every page made so far, in pager order. */
    public final void forEachPage(Callback<FeedPage> callback) {
        for (Entry entry : new ArrayList<>(pages)) {
            if (entry.page != null) {
                callback.onResult(entry.page);
            }
        }
    }

    /** Only the selected page of a shown, resumed start page is active: its cards run. */
    public final void updateActivePages() {
        for (int i = 0; i < pages.size(); i++) {
            FeedPage page = pages.get(i).page;
            if (page != null) {
                page.setActive(visible && resumed && i == selectedPosition);
            }
        }
    }

    /** The position of the category with this id, or -1. */
    public final int indexOf(String categoryId) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).category.getId().equals(categoryId)) {
                return i;
            }
        }
        return -1;
    }

    /** A selected page's list is the one the user scrolls; the others stop scrolling. */
    public final void setPageSelected(int position, boolean selected) {
        FeedPage page = pages.get(position).page;
        if (page == null) {
            return;
        }
        if (!selected) {
            page.recyclerView.stopScroll();
        } else if (page.adapter.getItemCount() == 0) {
            page.refresh();
        }
    }

    /** Entries were replaced in place: the pager rebinds every page. */
    public final void notifyPagesChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Entry entry = pages.get(position);
        FeedPage page = new FeedPage(container.getContext(), entry.category, activity.orientationMonitor);
        page.recyclerView.setOnLongClickListener(longClickListener);
        page.stateSource = hintHost;
        page.refreshHost = refreshHost;
        page.resolve(activity, eventSink, articleOpener);
        entry.page = page;
        if ("topnews".equals(entry.category.getId())) {
            feedWatcher.setFeedPage(page);
        }
        container.addView(page.recyclerView);
        if (position == selectedPosition || page.adapter.getItemCount() == 0) {
            page.refresh();
        }
        return entry;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Entry entry = (Entry) object;
        FeedPage page = entry.page;
        if (page == null) {
            return;
        }
        page.setRemoved(true);
        if (feedWatcher.feedPage == page) {
            feedWatcher.setFeedPage(null);
        }
        container.removeView(page.recyclerView);
        entry.page = null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        FeedPage page = ((Entry) object).page;
        return page != null && page.recyclerView == view;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = pages.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    /** The app config the pages load with; the pager hands its own to each page it refreshes (CallbackDispatcher kind 8). */
    public unnamed.AppConfig pageConfig;
    /** Where the pages show their hints, and the pull-to-refresh they are shown under (the start page's). */
    public unnamed.HintHost hintHost;
    public unnamed.FeedRefreshController refreshHost;
}
